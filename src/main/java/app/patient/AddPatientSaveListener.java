package app.patient;

import android.view.View;

import com.valnozo.totality.R;
import com.valnozo.totality.fragment.AddPatientFragment;
import com.valnozo.totality.modal.Patient;

import app.text.Strings;
import app.util.AppHelper;

public class AddPatientSaveListener implements View.OnClickListener {
    public final AddPatientFragment fragment;

    public AddPatientSaveListener(AddPatientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AddPatientFragment fragment = this.fragment;

        boolean result = true;
        if (Strings.isEmptyText(fragment.et_name)) {
            AppHelper.showLongToast(fragment.context, "Please enter patient full name !");
            result = false;
        } else if (!Strings.isEmptyText(fragment.et_age)) {
            result = true;
        }else{
            AppHelper.showLongToast(fragment.context, "Please enter patient Age !");
            result = false;
        }
        if (result) {
            fragment.progressDialog.show();
            String name = fragment.et_name.getText().toString();
            int age = Integer.parseInt(fragment.et_age.getText().toString());
            String mobile = fragment.et_mo_no.getText().toString();
            String opdNo = fragment.et_opd_no.getText().toString();

            String diagnosis = fragment.et_diagnosis.getText().toString();
            String uid = ((b.k.c.l.y.a0) AppHelper.getAuthUserInfo()).d.c;
            boolean gender = fragment.rg_gender.getCheckedRadioButtonId() != R.id.rb_female;
            Patient patient = new Patient(name, age, opdNo, diagnosis, mobile, gender);

            b.k.c.o.e_2 baseRef = AppHelper.patientsRef.r();
            if (this.fragment.editMode) {
                baseRef = AppHelper.patientsRef.o(this.fragment.patient.getPatientKey());
            }
            final  b.k.c.o.e_2 baseRef2 = baseRef;
            b.k.c.o.e_2 dataRef = baseRef.o("data");
            dataRef
                    .u(patient, b.k.a.c.c0.d_2.v(dataRef.b_5, null), null)
                    .c(new b.k.a.b.k.d_2<Void>() {
                @Override
                public void a(b.k.a.b.k.i_2<Void> task) {
                    fragment.progressDialog.dismiss();
                    if (task.r()) {

                        baseRef2
                                .o("uid")
                                .t(((b.k.c.l.y.a0) AppHelper.getAuthUserInfo()).d.c)
                                .c(new b.k.a.b.k.d_2<Void>() {
                            @Override
                            public void a(b.k.a.b.k.i_2<Void> task) {

                                    AppHelper.showLongToast(fragment.context,
                                            fragment.editMode ? " Update Patient Done !"
                                                    : "New patient added !");
                                    fragment.close();

                            }
                        });

                    } else {
                        AppHelper.showShortToast(fragment.context,
                                fragment.editMode ? "Update" : "Add patient fail !");
                    }
                }
            });
        }
    }
}

/*
 * Validates the add-patient form, then writes the patient in two steps. The Patient object goes to
 * the data child of a newly pushed node, or of the existing patient's node in edit mode. Only
 * after that write succeeds is the uid from AppHelper.getAuthUserInfo() written beside it. The
 * fragment closes only when both writes succeed; each failure shows a toast and leaves it open.
 */
package app.patient;

import android.view.View;

import com.valnozo.totality.R;
import com.valnozo.totality.fragment.AddPatientFragment;
import com.valnozo.totality.modal.Patient;

import app.text.Strings;
import app.util.AppHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;

public class AddPatientSaveListener implements View.OnClickListener {
    public final AddPatientFragment fragment;

    public AddPatientSaveListener(AddPatientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AddPatientFragment fragment = this.fragment;

        boolean result = true;
        // Name is checked before age, so a click shows at most one toast.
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
            // Integer.parseInt throws NumberFormatException for a non-numeric or out-of-range age;
            // the check above only tests for emptiness.
            int age = Integer.parseInt(fragment.et_age.getText().toString());
            String mobile = fragment.et_mo_no.getText().toString();
            String opdNo = fragment.et_opd_no.getText().toString();

            String diagnosis = fragment.et_diagnosis.getText().toString();
            String uid = AppHelper.getAuthUserInfo().getUid();
            // Anything other than the female button, including no selection, counts as male.
            boolean isMale = fragment.rg_gender.getCheckedRadioButtonId() != R.id.rb_female;
            Patient patient = new Patient(name, age, opdNo, diagnosis, mobile, isMale);

            DatabaseReference baseRef = AppHelper.patientsRef.push();
            if (this.fragment.editMode) {
                // Edit mode replaces the pushed reference with the stored patient key, so the
                // existing node is overwritten.
                baseRef = AppHelper.patientsRef.child(this.fragment.patient.getPatientKey());
            }
            // Final copy so the anonymous callback can capture a variable that was reassigned
            // above.
            final  DatabaseReference baseRef2 = baseRef;
            DatabaseReference dataRef = baseRef.child("data");
            dataRef
                    .setValue(patient)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    // The progress dialog closes after the first write, before the uid write
                    // completes.
                    fragment.progressDialog.dismiss();
                    if (task.isSuccessful()) {

                        baseRef2
                                .child("uid")
                                .setValue(AppHelper.getAuthUserInfo().getUid())
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                    // A failed uid write leaves the patient data already stored at
                                    // this node.
                                    if (!task.isSuccessful()) {
                                        AppHelper.showShortToast(fragment.context,
                                                fragment.editMode ? "Update patient fail !" : "Add patient fail !");
                                        return;
                                    }

                                    AppHelper.showLongToast(fragment.context,
                                            fragment.editMode ? " Update Patient Done !"
                                                    : "New patient added !");
                                    fragment.dismiss();

                            }
                        });

                    } else {
                        AppHelper.showShortToast(fragment.context,
                                fragment.editMode ? "Update patient fail !" : "Add patient fail !");
                    }
                }
            });
        }
    }
}

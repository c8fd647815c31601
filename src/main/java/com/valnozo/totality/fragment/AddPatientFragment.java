/*
 * Bottom-sheet form for a patient's name, mobile number, age, OPD number, diagnosis and gender,
 * reused for editing when editMode is on. The caller sets editMode and patient before the sheet's
 * view is created. onCreateView binds the views, fills them from patient in edit mode, and
 * prepares a progress dialog that cannot be cancelled. It then gives the fragment to
 * AddPatientCancelListener for the close icon and to AddPatientSaveListener for the submit button.
 * onStart opens the sheet fully.
 */
package com.valnozo.totality.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.patient.AddPatientCancelListener;
import app.patient.AddPatientSaveListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.Patient;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AddPatientFragment extends BottomSheetDialogFragment {
    public ProgressDialog progressDialog;
    public Context context;
    public View rootView;
    public boolean editMode = false;
    public Patient patient;
    //Ui
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.et_mo_no)
    public EditText et_mo_no;
    @BindView(R.id.et_age)
    public EditText et_age;
    @BindView(R.id.et_opd_no)
    public EditText et_opd_no;
    @BindView(R.id.et_diagnosis)
    public EditText et_diagnosis;
    @BindView(R.id.rg_gender)
    public RadioGroup rg_gender;
    @BindView(R.id.btn_add_patient)
    public Button btn_add_patient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_add_patient, container, false);

        context = rootView.getContext();
        // Fills every @BindView field from rootView, so all view access below depends on this
        // running first.
        ButterKnife.bind(this, rootView);

        if (editMode) {
            tv_title.setText("Edit Patient");
            btn_add_patient.setText("Update Patient");
            // In edit mode with no patient, only the title and the button label change and the
            // fields stay empty.
            if (patient != null) {
                et_name.setText(patient.getName());
                et_mo_no.setText(patient.getMobileNumber());
                et_age.setText(String.format("%d",patient.getAge()));
                et_opd_no.setText(patient.getOpdNumber());
                et_diagnosis.setText(patient.getDiagnosis());
                // Gender has two outcomes here: any patient for whom isMale is false gets the
                // female button checked.
                if(patient.isMale()){
                    rg_gender.check(R.id.rb_male);
                }else{
                    rg_gender.check(R.id.rb_female);
                }
            }
        }

        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage((editMode) ? "Update" : "Add Patient...");
        progressDialog.setCancelable(false);

        iv_close.setOnClickListener(new AddPatientCancelListener(this));

        btn_add_patient.setOnClickListener(new AddPatientSaveListener(this));
        // The no-title feature has to be requested before the dialog's content view is set, and
        // the dialog only does that after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The parent of rootView must carry a BottomSheetBehavior, which holds once the dialog has
        // attached the view by onStart. Expanding shows the whole form instead of only the peek
        // height.
        BottomSheetBehavior.from((View) rootView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}

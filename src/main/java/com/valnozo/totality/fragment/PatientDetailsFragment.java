/*
 * Bottom sheet dialog that shows one patient's details read-only. The caller sets the patient
 * field before the view is created. onCreateView binds the views, wires the close icon to
 * PatientDetailsCancelListener, fills the text fields from the patient and drops the dialog title.
 * onStart then opens the sheet fully expanded.
 */
package com.valnozo.totality.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.patient.PatientDetailsCancelListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.Patient;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PatientDetailsFragment extends BottomSheetDialogFragment {

    public View rootView;
    @BindView(R.id.iv_close) public ImageView iv_close;
    @BindView(R.id.tv_name) public TextView tv_name;
    @BindView(R.id.tv_age) public TextView tv_age;
    @BindView(R.id.tv_diagnosis) public TextView tv_diagnosis;
    @BindView(R.id.tv_mo_no) public TextView tv_mo_no;
    @BindView(R.id.tv_opd_no) public TextView tv_opd_no;
    @BindView(R.id.tv_gender) public TextView tv_gender;
    /**
     * Must be assigned before onCreateView runs; if it is still null, every text view keeps
     * whatever its layout defines.
     */
    public Patient patient = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_patient_info, container, false);
        final Context context = rootView.getContext();

        ButterKnife.bind(this, rootView);


        iv_close.setOnClickListener(new PatientDetailsCancelListener(this));


        if (patient != null) {
            tv_name.setText(patient.getName());
            // The age is shown with a suffix and the mobile number with a fixed "+91 " prefix, so
            // age 34 reads "34 year old".
            tv_age.setText(patient.getAge() + " year old");
            tv_opd_no.setText(patient.getOpdNumber());
            tv_mo_no.setText("+91 " + patient.getMobileNumber());
            tv_gender.setText(patient.isMale() ? "Male" : "Female");
            tv_diagnosis.setText(patient.getDiagnosis());
        }

        // Window features have to be requested before the dialog's content is set, which is why
        // this happens while the view is being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The root view's parent is the sheet container that the dialog supplies once it is
        // attached, so it is read here rather than in onCreateView; BottomSheetBehavior.from
        // requires that parent to carry a bottom sheet behavior.
        View parent = (View) rootView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}

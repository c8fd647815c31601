/*
 * Fills the annotated fields of SharePatientActivity from its view tree and wires the share
 * button; ButterKnife.bind(activity) reaches this class through its constructor. Every lookup is
 * required, so a layout that lacks an id or holds a different view type fails during binding. A
 * click on the button opens a SharePatientFragment for the patient loaded on the activity.
 */
package com.valnozo.totality;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnozo.totality.fragment.SharePatientFragment;

public class SharePatientActivity_ViewBinding implements Unbinder {

    public SharePatientActivity_ViewBinding(SharePatientActivity sharePatientActivity, View view) {
        sharePatientActivity.tv_patient_name = Utils.findRequiredViewAsType(view,R.id.tv_patient_name,"field 'tv_patient_name'", TextView.class);
        sharePatientActivity.tv_age = Utils.findRequiredViewAsType(view,R.id.tv_age,"field 'tv_age'", TextView.class);
        sharePatientActivity.tv_opd_no = Utils.findRequiredViewAsType(view,R.id.tv_opd_no,"field 'tv_opd_no'", TextView.class);
        sharePatientActivity.tv_diagnosis = Utils.findRequiredViewAsType(view,R.id.tv_diagnosis,"field 'tv_diagnosis'", TextView.class);
        sharePatientActivity.tv_mo_no = Utils.findRequiredViewAsType(view,R.id.tv_mo_no,"field 'tv_mo_no'", TextView.class);
        sharePatientActivity.tv_gender = Utils.findRequiredViewAsType(view,R.id.tv_gender,"field 'tv_gender'", TextView.class);
        sharePatientActivity.iv_patient = Utils.findRequiredViewAsType(view,R.id.iv_patient,"field 'iv_patient'", ImageView.class);
        sharePatientActivity.recyclerView = Utils.findRequiredViewAsType(view,R.id.rv_share_with,"field 'recyclerView'", RecyclerView.class);
        // DebouncingOnClickListener drops further clicks until a reset posted to the main thread
        // runs, so a quick double tap opens one dialog.
        Utils.findRequiredView(view,R.id.btn_share_patient,"method 'sharePatient'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View doc) {
                        // Clicks made before patient is set do nothing; the dialog receives the
                        // same Patient object and is shown under the tag share_patient.
                        if (sharePatientActivity.patient!=null){
                            SharePatientFragment sharePatientFragment = new SharePatientFragment();
                            sharePatientFragment.patient = sharePatientActivity.patient;
                            sharePatientFragment.show(sharePatientActivity.getSupportFragmentManager(),"share_patient");
                        }
                    }
                });
    }

    /**
     * Releases nothing; the bound fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}

/*
 * Screen that loads one patient, chosen by the "pid" extra, and lists the entries under that
 * patient's shareWith node. onCreate binds the views, reads the patient node once through
 * SharePatientLoader, and builds a FirebaseUI recycler adapter whose FirebaseArray turns each
 * shareWith child into a ShareWith via ShareWithMapper. Without a pid extra it shows a toast and
 * closes, leaving the adapter and patient unset.
 */
package com.valnozo.totality;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseConnectivityActivity;
import app.listeners.ShareWithMapper;
import app.listeners.SharePatientLoader;
import app.util.AppHelper;

import com.firebase.ui.database.FirebaseArray;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.adapter.ShareWithAdapter;
import com.valnozo.totality.modal.Patient;
import com.valnozo.totality.modal.ShareWith;
import com.valnozo.totality.utils.CoolLayoutManager;

public class SharePatientActivity extends BaseConnectivityActivity {

    public ShareWithAdapter shareWithAdapter;

    @BindView(R.id.tv_patient_name) public TextView tv_patient_name;
    @BindView(R.id.tv_age) public TextView tv_age;
    @BindView(R.id.tv_opd_no) public TextView tv_opd_no;
    @BindView(R.id.tv_diagnosis) public TextView tv_diagnosis;
    @BindView(R.id.tv_mo_no) public TextView tv_mo_no;
    @BindView(R.id.tv_gender) public TextView tv_gender;
    @BindView(R.id.iv_patient) public ImageView iv_patient;
    @BindView(R.id.rv_share_with) public RecyclerView recyclerView;

    public String patientId="";
    /**
     * Null until something outside this class assigns it; the share button wired in
     * SharePatientActivity_ViewBinding ignores clicks while it is null.
     */
    public Patient patient =null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_patient);
        // Must follow setContentView, since binding looks the annotated views up in the content
        // that was just set.
        ButterKnife.bind(this);
        setupToolbar("Share Patient",true);
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null && bundle.containsKey("pid")){
            patientId = bundle.getString("pid");
            // One-time read of the patient node; the loader gets this activity, and onCreate goes
            // on building the list without waiting for the read.
            AppHelper.patientsRef.child(patientId).addListenerForSingleValueEvent(new SharePatientLoader(this));
            recyclerView.setLayoutManager(new CoolLayoutManager(this));
            recyclerView.setNestedScrollingEnabled(true);
            DatabaseReference databaseReference = AppHelper.patientsRef.child(patientId).child("shareWith");
            ShareWithMapper shareWithMapper = new ShareWithMapper(this);
            FirebaseArray snapshots = new FirebaseArray<>(databaseReference, shareWithMapper);
            // With this activity as lifecycle owner, FirebaseUI starts and stops the adapter's
            // listening along with the activity, so no manual startListening call is needed.
            FirebaseRecyclerOptions<ShareWith> firebaseRecyclerOptions = new FirebaseRecyclerOptions.Builder<ShareWith>().setSnapshotArray(snapshots).setLifecycleOwner(this).build();
            shareWithAdapter = new ShareWithAdapter(firebaseRecyclerOptions,this,patientId);
            recyclerView.setAdapter(shareWithAdapter);
        }else{
            AppHelper.showShortToast(this,"patient id not found !");
            finish();
        }
    }
}

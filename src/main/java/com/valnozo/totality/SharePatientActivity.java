package com.valnozo.totality;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseConnectivityActivity;
import app.listeners.ShareWithMapper;
import app.listeners.SharePatientLoader;
import app.util.AppHelper;

import b.h.a.b.b_2;
import b.h.a.b.c;
import b.k.c.o.e_2;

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
    public Patient patient =null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_patient);
        ButterKnife.bind(this);
        setupToolbar("Share Patient",true);
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null && bundle.containsKey("pid")){
            patientId = bundle.getString("pid");
            AppHelper.patientsRef.o(patientId).b(new SharePatientLoader(this));
            recyclerView.setLayoutManager(new CoolLayoutManager(this));
            recyclerView.setNestedScrollingEnabled(true);
            e_2 databaseReference = AppHelper.patientsRef.o(patientId).o("shareWith");
            ShareWithMapper shareWithMapper = new ShareWithMapper(this);
            b_2 options = new b_2<>(databaseReference, shareWithMapper);
            c<ShareWith> firebaseRecyclerOptions = new c<>(options,this,null);
            shareWithAdapter = new ShareWithAdapter(firebaseRecyclerOptions,this,patientId);
            recyclerView.setAdapter(shareWithAdapter);
        }else{
            AppHelper.showShortToast(this,"patient id not found !");
            finish();
        }
    }
}

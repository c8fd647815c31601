package com.valnozo.totality;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.ConfirmDeleteListener;
import app.listeners.FinishOnClickListener;
import app.listeners.PatientAnalyzeTooltipListener;
import app.listeners.PatientRefreshListener;
import app.listeners.PatientSampleListener;
import app.listeners.SubscriptionLoader;
import app.core.ui.UserRecordsListener;
import app.analysis.view.PatientListAdapter;
import app.util.AppHelper;
import app.core.ui.util.SnapshotArray;
import app.core.ui.util.UpdateChecker;

import b.h.a.b.c;
import b.h.a.b.e_2;
import b.k.c.a0.q.l_2;
import b.k.c.l.y.a0;
import b.k.c.o.b_2;
import b.k.c.o.m_2;
import b.k.c.o.s;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.adapter.PatientAdapter;
import com.valnozo.totality.fragment.AddPatientFragment;
import com.valnozo.totality.fragment.FreeTrailFragment;
import com.valnozo.totality.modal.Patient;
import com.valnozo.totality.modal.Subscription;
import com.valnozo.totality.utils.CoolLayoutManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;

import e.b.k.j_2;
import e.b.k.k_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PatientActivity extends k_2 
implements PatientAdapter.PermissionExecutor, UpdateChecker.Listener {
    @BindView
    public RecyclerView recyclerView;
    
    @BindView
    public RecyclerView rv_patient_sample;
    
    @BindView
    public ScaleLinearLayout ll_no_patient;
    
    @BindView
    public SwipeRefreshLayout refresh;
    
    @BindView
    public FloatingActionButton fab;
    
    @BindView
    public CardView cv_preface;
    
    @BindView
    public CardView cv_aims_and_objectives;
    
    @BindView
    public DrawerLayout drawer;
    
    @BindView
    public ScaleLinearLayout ll_premium_plans;
    
    @BindView
    public ScaleLinearLayout ll_payment_history;
    
    public LinearLayoutManager layoutManager;
    public PatientAdapter adapter;
    public PatientListAdapter sampleAdapter;
    public UpdateChecker updateChecker;
    
    public String activityName = "PatientActivity";
    public List<Patient> patients = new ArrayList<>();
    public SnapshotArray options;
    public SharedPreferences preferences = null;
    public SharedPreferences.Editor preferencesEditor = null;
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient);
        ButterKnife.a(this);
        
        final Toolbar toolbar = findViewById(R.id.toolbar);
        O(toolbar);
        
        updateChecker = new UpdateChecker(this, this);
        
        // Reads the force_update_required flag from remote config
        final l_2 configHandler = AppHelper.remoteConfig.g;
        final String activatedValue = l_2.c(configHandler.a, "force_update_required");
        boolean forceUpdateRequired;
        readFlag:
        {
            if (activatedValue != null) {
                if (l_2.c.matcher(activatedValue).matches()) {
                    forceUpdateRequired = true;
                    break readFlag;
                }
                if (l_2.d.matcher(activatedValue).matches()) {
                    forceUpdateRequired = false;
                    break readFlag;
                }
            }
            final String defaultValue = l_2.c(configHandler.b_5, "force_update_required");
            if (defaultValue != null) {
                if (l_2.c.matcher(defaultValue).matches()) {
                    forceUpdateRequired = true;
                }
                else {
                    if (!l_2.d.matcher(defaultValue).matches()) {
                        l_2.d("force_update_required", "Boolean");
                    }
                    forceUpdateRequired = false;
                }
            }
            else {
                l_2.d("force_update_required", "Boolean");
                forceUpdateRequired = false;
            }
        }
        
        if (forceUpdateRequired) {
            final String requiredVersion = AppHelper.remoteConfig.c("force_update_current_version");
            final Context context = updateChecker.context;
            String currentVersion = "";
            try {
                currentVersion = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;
                currentVersion = currentVersion.replaceAll("[a-zA-Z]|-", "");
            }
            catch (PackageManager.NameNotFoundException e) {
                Log.e("m", e.getMessage());
            }
            final String storeUrl = AppHelper.remoteConfig.c("force_update_store_url");
            if (!TextUtils.equals(requiredVersion, currentVersion)) {
                final UpdateChecker.Listener listener = updateChecker.listener;
                if (listener != null) {
                    final PatientActivity activity = (PatientActivity) listener;
                    final j_2.a builder = new j_2.a(activity);
                    final AlertController.b_2 params = builder.a;
                    params.f = "New version available";
                    params.h = "Please, update app to new version to continue.";
                    params.i = "Update";
                    params.j = new ConfirmDeleteListener(activity, storeUrl);
                    params.k = "No, thanks";
                    params.l = new FinishOnClickListener(activity);
                    builder.a().show();
                }
            }
        }
        
        final TextView titleTextView = findViewById(R.id.tv_toolbar_title);
        final Typeface typeface =
                Typeface.createFromAsset(getAssets(), "fonts/dancing_script_bold.ttf");
        titleTextView.setTypeface(typeface);
        titleTextView.setText(getString(R.string.app_name));
        
        preferences = getSharedPreferences("totality", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        
        final e.b.k.c mDrawerToggle = new e.b.k.c(this, drawer, toolbar, R.string.openDrawer,
                R.string.closeDrawer) {
            
            @Override
            public void b(final View drawerView) {
                super.b(drawerView);
            }
            
            @Override
            public void d(final View drawerView) {
                super.d(drawerView);
            }
        };
        
        drawer.setDrawerListener(mDrawerToggle);
        mDrawerToggle.e(mDrawerToggle.b.m(8388611) ? 1.0f : 0.0f);
        
        if (mDrawerToggle.e_4) {
            final e.b.m.a.d_2 toolbar1 = mDrawerToggle.c;
            final int contentDescRes = mDrawerToggle.b.m(8388611) ? mDrawerToggle.g : mDrawerToggle.f;
            if (!mDrawerToggle.i && !mDrawerToggle.a.d()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                mDrawerToggle.i = true;
            }
            
            mDrawerToggle.a.b(toolbar1, contentDescRes);
        }
        
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppHelper.isSubscriptionActive(PatientActivity.this)) {
                    AddPatientFragment fragment=  new AddPatientFragment();
                    fragment.B0(PatientActivity.this.E(), activityName);
                }
                else {
                    handleSubscriptionCheck();
                }
            }
        });
        
        ll_premium_plans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PatientActivity.this, PlanActivity.class));
            }
        });
    
        ll_payment_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PatientActivity.this, TransactionActivity.class));
            }
        });
        
        
        if (AppHelper.getAuthUserInfo() == null) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
        else {
            AppHelper.userRecordsRef.o(((a0) AppHelper.getAuthUserInfo()).d.c)
                    .b(new UserRecordsListener(this));
            patientRecyclerView();
        }
        
        cv_preface.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.showGlossaryFragmentWithPair(PatientActivity.this.E(), "preface", "Preface");
            }
        });
    
        cv_aims_and_objectives.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.showGlossaryFragmentWithPair(PatientActivity.this.E(), "ao", "Aims & Objectives");
            }
        });

        if (AppHelper.getAuthUserInfo() != null) {
            AppHelper.usersRef.o(((a0) AppHelper.getAuthUserInfo()).d.c)
                    .o("phoneNumber")
                    .t(((a0) AppHelper.getAuthUserInfo()).d.h);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        AppHelper.subscriptionsRef.o(((a0) AppHelper.getAuthUserInfo()).d.c)
                .b(new SubscriptionLoader(this));
    }
    
    /**
     * Shows the subscription prompt, or the active plan and its days left
     */
    public final void handleSubscriptionCheck() {
        final Subscription subscription = AppHelper.getSubscription(this);
        final Dialog dialog;
        if (!subscription.isActive()) {
            if (subscription.isTrailAvailable()) {
                final j_2.a builder = new j_2.a(this);
                final AlertController.b_2 params = builder.a;
                params.f = "FREE TRIAL available";
                params.h = "Redeem your FREE TRIAL or Subscribe Our Premium Plan";
                params.i = "Redeem";
                params.j = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            final DialogInterface dialog, final int which
                    ) {
                        final FreeTrailFragment fragment = new FreeTrailFragment();
                        fragment.B0(PatientActivity.this.E(),
                                "free trial");
                    }
                };
                params.k = "No, thanks";
                params.l = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            final DialogInterface dialog, final int which
                    ) {
                        dialog.dismiss();
                    }
                };
                
                dialog = builder.a();
            }
            else {
                final j_2.a builder = new j_2.a(this);
                builder.a.f = "Subscribe Now!";
                builder.a.h = "Your subscribe plan is expired on "
                        + subscription.getRenewDate()
                        + ", Subscribe our Premium Plan to continue.";
                final AlertController.b_2 params = builder.a;
                params.i = "Redeem";
                params.j = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            final DialogInterface dialog, final int which
                    ) {
                        startActivity(new Intent(PatientActivity.this,
                                PlanActivity.class));
                    }
                };
                params.k = "No, thanks";
                params.l = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            final DialogInterface dialog, final int which
                    ) {
                        finish();
                    }
                };
                
                dialog = builder.a();
            }
            
            dialog.show();
        }
        else {
            tv_active_plan.setText(subscription.getPlanName());
            tv_day_left.setVisibility(View.VISIBLE);
            
            final Calendar today = Calendar.getInstance();
            final SimpleDateFormat sdf =
                    new SimpleDateFormat("yyyy-M-d", Locale.ENGLISH);
            
            try {
                final Date syncTime = today.getTime();
                final Date renewTime = sdf.parse(subscription.getRenewDate());
                int duration = 0;
                if (syncTime != null && renewTime != null) {
                    long diff = renewTime.getTime() - syncTime.getTime();
                    duration = (int) (diff / (24 * 60 * 60 * 1000));
                }
                duration++;
                if (duration > 0) {
                    tv_day_left.setText(duration + " Days Left");
                    tv_day_left.setVisibility(View.VISIBLE);
                }
                else {
                    tv_day_left.setText("Expired");
                }
            }
            catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Configure patient recyclerview
     */
    private void patientRecyclerView() {
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            recyclerView.setLayoutManager(new GridLayoutManager(this,
                    2));
        }
        else if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            recyclerView.setLayoutManager(new CoolLayoutManager(this));
        }
        
        recyclerView.setNestedScrollingEnabled(false);
        refresh.setOnRefreshListener(new PatientRefreshListener(this));
        
        loadPatients();
        
        final int[] counter = {0};
        recyclerView.addOnChildAttachStateChangeListener(new PatientAnalyzeTooltipListener(
                this, counter));
    }
    
    /**
     * Load patient from firebase realtime database
     */
    public final void loadPatients() {
        refresh.setRefreshing(true);
        
        final String uid = ((a0) AppHelper.getAuthUserInfo()).d.c;
        final m_2 query = AppHelper.patientsRef
                .h("uid");
        
        final e_2 parser = new e_2() {
            @Override
            public Object a(final Object object) {
                final b_2 snapshot = (b_2) object;
                final String patientKey =
                        b.k.c.o.w.a1.p.a.b(snapshot
                                .a("uid")
                                .a_5
                                .c
                                .getValue(), String.class);
                
                final Patient patient = b.k.c.o.w.a1.p.a.b(snapshot.a("data").a_5.c.getValue(),
                        Patient.class);
                patient.setPatientKey(snapshot.e());
                patient.setUid(patientKey);
                
                if (!TextUtils.isEmpty(patientKey)) {
                    patient.setMyPatient(uid.endsWith(patientKey));
                }
                
                return patient;
            }
        };
        
        options = new SnapshotArray(query, parser);
        
        query.b(new s() {
            @Override
            public void p(final b_2 dataSnapshot) {
                for (final b_2 snapshot : dataSnapshot.c()) {
                    final String patientKey =
                            b.k.c.o.w.a1.p.a.b(snapshot
                                    .a("uid")
                                    .a_5
                                    .c
                                    .getValue(), String.class);
                    Log.w("patient", "uid - " + patientKey);
                    
                    if (uid.equals(patientKey)) {
                        Log.w("patient", "uid - match");
                    }
                    else {
                        Log.w("patient", "uid - not match");
                        if (!snapshot.a("shareWith").b()) {
                            options.excludedKeys.add(snapshot.e());
                        }
                        else {
                            Log.w("patient", "shareWith exists");
                            boolean foundSharedPatient = false;
                            for (final b_2 key : snapshot.a("shareWith")
                                    .c()) {
                                if (uid.equals(key.e())) {
                                    foundSharedPatient = true;
                                    break;
                                }
                            }
                            
                            if (foundSharedPatient) {
                                Log.w("patient", "shareWith user found");
                            }
                            else {
                                Log.w("patient", "shareWith user not found");
                                options.excludedKeys.add(snapshot.e());
                            }
                        }
                    }
                }
                PatientActivity.initPatientList(PatientActivity.this);
            }
            
            @Override
            public void n(final b.k.c.o.c databaseError) {
            
            }
        });
    }
    
    @Override
    public void onBackPressed() {
        if (drawer.m(GravityCompat.START)) {
            drawer.c(false);
        }
        else {
            g.a();
        }
    }
    
    public static void initPatientList(final PatientActivity activity) {
        Log.w("patient", "fetch start");
    
        if (activity.options == null) {
            throw new RuntimeException("Snapshot array cannot be null. Call one of setSnapshotArray, setQuery, or setIndexedQuery.");
        }
        
        c<Patient> hackedOptions = new c<>(activity.options, activity, null);
        
        activity.adapter = new PatientAdapter(hackedOptions, activity, activity);
        activity.recyclerView.setAdapter(activity.adapter);
    }
    
    /**
     * Opens the given address in an external viewer
     */
    public static void openUrl(final PatientActivity activity, final String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
    
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recyclerView.setLayoutManager(new GridLayoutManager(this,
                    2));
        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.layoutManager =
                    new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(this.layoutManager);
        }
    }
    
    @BindView
    public TextView tv_active_plan;
    
    @BindView
    public TextView tv_day_left;
    
    @Override
    public void onStart() {
        super.onStart();
    
        patients.clear();
    
        rv_patient_sample.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));
        sampleAdapter = new PatientListAdapter(this, patients, this);
        rv_patient_sample.setAdapter(sampleAdapter);
        
        AppHelper.samplePatientsRef.b(new PatientSampleListener(this));
    }
    
    public static void checkSubscription(final PatientActivity activity) {
        activity.handleSubscriptionCheck();
    }
    
    public static void reloadPatients(final PatientActivity activity) {
        activity.loadPatients();
    }
    
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_logout, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_logout) {
            if (AppHelper.getAuthUserInfo() != null) {
                FirebaseAuth.getInstance().d();
                startActivity(new Intent(this, SplashActivity.class));
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onStop() {
        super.onStop();
    }
}

/*
 * Main screen for a signed-in user. On creation it may force an update based on a remote-config
 * flag, then sets up the toolbar, drawer and buttons, and loads a patient list from the Firebase
 * Realtime Database. Loading takes two steps: a single read of all patient records fills the
 * excluded keys of a new ExcludingCaseList, and only then does initPatientList wrap that list in
 * FirebaseRecyclerOptions and a fresh PatientAdapter. A horizontal list of sample patients is
 * rebuilt on each start, and subscription state is reread on each resume. onUnavailable turns that
 * state into a trial prompt, a subscribe prompt or the active plan's days left.
 */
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

import androidx.appcompat.app.ActionBarDrawerToggle;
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
import app.listeners.PatientPermissionListener;
import app.analysis.view.PatientListAdapter;
import app.util.AppHelper;
import app.util.ExcludingCaseList;
import app.util.ContextConfig;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the adapter's Host and as the ContextConfig listener; the update checker below
 * receives this same instance as both of its arguments.
 */
public class PatientActivity extends AppCompatActivity 
implements PatientAdapter.Host, ContextConfig.Listener {
    @BindView(R.id.rv_patient)
    public RecyclerView recyclerView;
    
    @BindView(R.id.rv_patient_sample)
    public RecyclerView rv_patient_sample;
    
    @BindView(R.id.ll_no_patient)
    public ScaleLinearLayout ll_no_patient;
    
    @BindView(R.id.refresh)
    public SwipeRefreshLayout refresh;
    
    @BindView(R.id.fab)
    public FloatingActionButton fab;
    
    @BindView(R.id.cv_preface)
    public CardView cv_preface;
    
    @BindView(R.id.cv_aims_and_objectives)
    public CardView cv_aims_and_objectives;
    
    @BindView(R.id.drawer)
    public DrawerLayout drawer;
    
    @BindView(R.id.ll_premium_plans)
    public ScaleLinearLayout ll_premium_plans;
    
    @BindView(R.id.ll_payment_history)
    public ScaleLinearLayout ll_payment_history;
    
    /**
     * Assigned only by onConfigurationChanged when the device turns to portrait.
     */
    public LinearLayoutManager layoutManager;
    public PatientAdapter adapter;
    public PatientListAdapter sampleAdapter;
    public ContextConfig updateChecker;
    
    /**
     * Used as the tag when AddPatientFragment is shown.
     */
    public String activityName = "PatientActivity";
    /**
     * Backing list for the sample adapter; onStart clears it before building a new adapter over
     * it.
     */
    public List<Patient> patients = new ArrayList<>();
    /**
     * Replaced on every loadPatients call, and its excluded keys are filled before any adapter is
     * built over it.
     */
    public ExcludingCaseList patientArray;
    public SharedPreferences preferences = null;
    public SharedPreferences.Editor preferencesEditor = null;
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient);
        ButterKnife.bind(this);
        
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        
        // Built before the update check because the check reads its context and listener.
        updateChecker = new ContextConfig(this, this);
        
        // Reads the force_update_required flag from remote config
        boolean forceUpdateRequired = AppHelper.configInstance.getBoolean("force_update_required");
        
        if (forceUpdateRequired) {
            final String requiredVersion = AppHelper.configInstance.getString("force_update_current_version");
            final Context context = updateChecker.context;
            // Stays empty if the package lookup fails. Splitting "" gives one empty part, which
            // versionPart reads as 0, so any nonzero required version counts as newer and the
            // dialog appears.
            String currentVersion = "";
            try {
                currentVersion = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;
                // Strips letters and hyphens so a name like "2.3.1-beta" compares as "2.3.1".
                currentVersion = currentVersion.replaceAll("[a-zA-Z]|-", "");
            }
            catch (PackageManager.NameNotFoundException e) {
                Log.e("m", e.getMessage());
            }
            final String storeUrl = AppHelper.configInstance.getString("force_update_store_url");
            // Equal versions are not older, so the dialog appears only when the installed version
            // is strictly below the required one.
            if (isOlderVersion(currentVersion, requiredVersion)) {
                final ContextConfig.Listener listener = updateChecker.listener;
                if (listener != null) {
                    // This cast works only while the listener is this activity; any other Listener
                    // implementation would throw ClassCastException.
                    final PatientActivity activity = (PatientActivity) listener;
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("New version available");
                    builder.setMessage("Please, update app to new version to continue.");
                    builder.setPositiveButton("Update", new ConfirmDeleteListener(activity, storeUrl));
                    builder.setNegativeButton("No, thanks", new FinishOnClickListener(activity));
                    // Not cancelable, so back or an outside tap cannot dismiss it; the user must
                    // pick one of the two buttons.
                    builder.setCancelable(false);
                    builder.create().show();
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
        
        // The toggle links the toolbar's drawer icon to the drawer's open and closed state; the
        // overrides only call through to the superclass.
        final ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.openDrawer,
                R.string.closeDrawer) {
            
            @Override
            public void onDrawerOpened(final View drawerView) {
                super.onDrawerOpened(drawerView);
            }
            
            @Override
            public void onDrawerClosed(final View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        
        drawer.setDrawerListener(mDrawerToggle);
        // Called after the listener is set so the icon matches the drawer's current state.
        mDrawerToggle.syncState();
        
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If AppHelper.isAvailable passes, the add-patient dialog opens; otherwise
                // onUnavailable explains the subscription state instead.
                if (AppHelper.isAvailable(PatientActivity.this)) {
                    AddPatientFragment fragment=  new AddPatientFragment();
                    fragment.show(PatientActivity.this.getSupportFragmentManager(), activityName);
                }
                else {
                    onUnavailable();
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
        
        
        // finish() only schedules the close and onCreate keeps running, so the later phone-number
        // write guards against a missing user again.
        if (AppHelper.getAuthUserInfo() == null) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
        else {
            // Permissions are read once per creation. The patient list is set up only in this
            // branch, because loadPatients needs the user's uid.
            AppHelper.permissionsRef.child(AppHelper.getAuthUserInfo().getUid())
                    .addListenerForSingleValueEvent(new PatientPermissionListener(this));
            patientRecyclerView();
        }
        
        cv_preface.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.showGlossaryFragmentWithPair(PatientActivity.this.getSupportFragmentManager(), "preface", "Preface");
            }
        });
    
        cv_aims_and_objectives.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.showGlossaryFragmentWithPair(PatientActivity.this.getSupportFragmentManager(), "ao", "Aims & Objectives");
            }
        });

        if (AppHelper.getAuthUserInfo() != null) {
            // Stores the auth phone number under the user's record on each creation while signed
            // in.
            AppHelper.usersRef.child(AppHelper.getAuthUserInfo().getUid())
                    .child("phoneNumber")
                    .setValue(AppHelper.getAuthUserInfo().getPhoneNumber());
        }
    }
    
    /**
     * Whether the installed version is older than the required one, comparing the dotted numbers in turn
     * (a missing or non-numeric part counts as 0)
     */
    private static boolean isOlderVersion(final String current, final String required) {
        final String[] currentParts = current.split("\\.");
        final String[] requiredParts = required.split("\\.");
        // Example: "1.2" against "1.10" gives 1-1=0, then 2-10=-8, so the result is older. "1.2.0"
        // against "1.2" pads the third part with 0 and ends equal, so it returns false.
        for (int i = 0; i < Math.max(currentParts.length, requiredParts.length); i++) {
            final int difference = versionPart(currentParts, i) - versionPart(requiredParts, i);
            if (difference != 0) {
                return difference < 0;
            }
        }
        return false;
    }
    
    /**
     * An index past the end returns 0, which pads the shorter version with zeros. trim tolerates
     * spaces around a part, and a non-numeric part also counts as 0.
     */
    private static int versionPart(final String[] parts, final int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The subscription is reread on each resume, so returning from PlanActivity or the trial
        // dialog picks up a new state.
        AppHelper.subscriptionsRef.child(AppHelper.getAuthUserInfo().getUid())
                .addListenerForSingleValueEvent(new SubscriptionLoader(this));
    }
    
    /**
     * Shows the subscription prompt, or the active plan and its days left
     */
    public final void onUnavailable() {
        // Handles three cases: inactive with a trial left, inactive with no trial left, and
        // active.
        final Subscription subscription = AppHelper.getSubscription(this);
        final Dialog dialog;
        if (!subscription.isActive()) {
            // Redeem opens FreeTrailFragment, and the negative button only dismisses the dialog.
            if (subscription.isTrailAvailable()) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("FREE TRIAL available");
                builder.setMessage("Redeem your FREE TRIAL or Subscribe Our Premium Plan");
                builder.setPositiveButton("Redeem", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            final DialogInterface dialog, final int which
                    ) {
                        final FreeTrailFragment fragment = new FreeTrailFragment();
                        fragment.show(PatientActivity.this.getSupportFragmentManager(),
                                "free trial");
                    }
                });
                builder.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            final DialogInterface dialog, final int which
                    ) {
                        dialog.dismiss();
                    }
                });
                
                dialog = builder.create();
            }
            else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Subscribe Now!");
                // The renew date is shown exactly as stored, without reformatting.
                builder.setMessage("Your subscribe plan is expired on "
                        + subscription.getRenewDate()
                        + ", Subscribe our Premium Plan to continue.");
                builder.setPositiveButton("Redeem", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            final DialogInterface dialog, final int which
                    ) {
                        startActivity(new Intent(PatientActivity.this,
                                PlanActivity.class));
                    }
                });
                builder.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            final DialogInterface dialog, final int which
                    ) {
                        // Declining here closes the whole activity, not just the dialog.
                        finish();
                    }
                });
                
                dialog = builder.create();
            }
            
            // A dialog is shown only in the two inactive branches; the active branch updates the
            // drawer labels instead.
            dialog.show();
        }
        else {
            tv_active_plan.setText(subscription.getPlanName());
            tv_day_left.setVisibility(View.VISIBLE);
            
            final Calendar today = Calendar.getInstance();
            // With the "yyyy-M-d" pattern, month and day may each have one or two digits. A date
            // without a time parses to the start of that day in local time.
            final SimpleDateFormat sdf =
                    new SimpleDateFormat("yyyy-M-d", Locale.ENGLISH);
            
            try {
                // Includes the current time of day, so the difference is rarely a whole number of
                // days.
                final Date syncTime = today.getTime();
                final Date renewTime = sdf.parse(subscription.getRenewDate());
                int duration = 0;
                if (syncTime != null && renewTime != null) {
                    long diff = renewTime.getTime() - syncTime.getTime();
                    // Integer division truncates toward zero, so a partial day counts as 0 whether
                    // it lies before or after the renew date.
                    duration = (int) (diff / (24 * 60 * 60 * 1000));
                }
                // Example: at 10:00 on the renew day, diff is -10 h, which gives 0, then 1, so "1
                // Days Left" is shown. At 10:00 the day after, diff is -34 h, which gives -1, then
                // 0, so "Expired" is shown.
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
        // Landscape shows two grid columns and portrait uses CoolLayoutManager. Any other
        // orientation value sets no layout manager here.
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
        // Pull-to-refresh goes through PatientRefreshListener, which receives the activity.
        refresh.setOnRefreshListener(new PatientRefreshListener(this));
        
        // Starts the first load after the layout manager is set.
        loadPatients();
        
        // The count starts at 0 and is passed as a one-element array, which gives the listener an
        // int it can change across its calls.
        final int[] counter = {0};
        recyclerView.addOnChildAttachStateChangeListener(new PatientAnalyzeTooltipListener(
                this, counter));
    }
    
    /**
     * Load patient from firebase realtime database
     */
    public final void loadPatients() {
        // Turns on the spinner at the start of every load. This method does not turn it off.
        refresh.setRefreshing(true);
        
        final String uid = AppHelper.getAuthUserInfo().getUid();
        // Orders the whole patients node by uid without filtering it, so access by owner or share
        // is decided in the read below.
        final Query query = AppHelper.patientsRef
                .orderByChild("uid");
        
        final SnapshotParser<Patient> parser = new SnapshotParser<Patient>() {
            @Override
            public Patient parseSnapshot(final DataSnapshot snapshot) {
                // Converts each record for the adapter. The Patient fields come from the "data"
                // child, and the record key and owner uid are copied in.
                final String ownerUid =
                        snapshot
                                .child("uid")
                                .getValue(String.class);
                
                final Patient patient = snapshot.child("data").getValue(
                        Patient.class);
                patient.setPatientKey(snapshot.getKey());
                patient.setUid(ownerUid);
                
                if (!TextUtils.isEmpty(ownerUid)) {
                    // Sets myPatient from whether the signed-in uid ends with the owner uid. When
                    // the owner is null or empty, myPatient is left unchanged.
                    patient.setMyPatient(uid.endsWith(ownerUid));
                }
                
                return patient;
            }
        };
        
        // A new list for each load, so keys excluded by an earlier load do not carry over.
        patientArray = new ExcludingCaseList(query, parser);
        
        // A one-time read that decides which records to exclude before the adapter is created.
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {
                for (final DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    final String ownerUid =
                            snapshot
                                    .child("uid")
                                    .getValue(String.class);
                    Log.w("patient", "uid - " + ownerUid);
                    
                    // Records owned by the signed-in user are always kept.
                    if (uid.equals(ownerUid)) {
                        Log.w("patient", "uid - match");
                    }
                    else {
                        Log.w("patient", "uid - not match");
                        // Another user's record with no shareWith child is excluded.
                        if (!snapshot.child("shareWith").exists()) {
                            patientArray.excluded.add(snapshot.getKey());
                        }
                        else {
                            Log.w("patient", "shareWith exists");
                            boolean foundSharedPatient = false;
                            // The record is kept only if the signed-in uid appears as a child key
                            // under shareWith. Example: for user A, a record owned by B with
                            // shareWith {A} is kept, while one with shareWith {C} is excluded.
                            for (final DataSnapshot key : snapshot.child("shareWith")
                                    .getChildren()) {
                                if (uid.equals(key.getKey())) {
                                    foundSharedPatient = true;
                                    break;
                                }
                            }
                            
                            if (foundSharedPatient) {
                                Log.w("patient", "shareWith user found");
                            }
                            else {
                                Log.w("patient", "shareWith user not found");
                                patientArray.excluded.add(snapshot.getKey());
                            }
                        }
                    }
                }
                // Builds the adapter only after every key has been checked, so the list is
                // attached with its exclusions in place.
                PatientActivity.initPatientList(PatientActivity.this);
            }
            
            @Override
            public void onCancelled(final DatabaseError databaseError) {
            
            }
        });
    }
    
    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        }
        else {
            super.onBackPressed();
        }
    }
    
    /**
     * Static so the read callback and other callers can rebuild the list for a given activity.
     */
    public static void initPatientList(final PatientActivity activity) {
        Log.w("patient", "fetch start");
    
        
        // Binding the options to the activity as lifecycle owner lets FirebaseUI start and stop
        // the adapter with the activity.
        FirebaseRecyclerOptions<Patient> options = new FirebaseRecyclerOptions.Builder<Patient>().setSnapshotArray(activity.patientArray).setLifecycleOwner(activity).build();
        
        // Each call replaces the RecyclerView's adapter with a new PatientAdapter.
        activity.adapter = new PatientAdapter(options, activity, activity);
        activity.recyclerView.setAdapter(activity.adapter);
    }
    
    /**
     * Opens the given address in an external viewer
     */
    public static void openUrl(final PatientActivity activity, final String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK starts the viewer in a separate task.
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
                    new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(this.layoutManager);
        }
    }
    
    /**
     * Declared here but bound with the other views during ButterKnife.bind in onCreate.
     */
    @BindView(R.id.tv_active_plan)
    public TextView tv_active_plan;
    
    @BindView(R.id.tv_day_left)
    public TextView tv_day_left;
    
    @Override
    public void onStart() {
        super.onStart();
    
        // Clearing before the new adapter is built means every start shows only samples fetched by
        // this start's read.
        patients.clear();
    
        rv_patient_sample.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sampleAdapter = new PatientListAdapter(this, patients, this);
        rv_patient_sample.setAdapter(sampleAdapter);
        
        // PatientSampleListener receives the activity, which holds the patients list and the
        // sample adapter.
        AppHelper.sampleRef.addListenerForSingleValueEvent(new PatientSampleListener(this));
    }
    
    /**
     * Static entry point that runs onUnavailable on the given activity.
     */
    public static void handleSubscriptionCheck(final PatientActivity activity) {
        activity.onUnavailable();
    }
    
    /**
     * Static entry point for a full reload: a new query, a new exclusion pass and a new adapter.
     */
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
        // Logout signs out of Firebase and returns to the splash screen only when a user is signed
        // in. Either way, the superclass result is returned.
        if (id == R.id.action_logout) {
            if (AppHelper.getAuthUserInfo() != null) {
                FirebaseAuth.getInstance().signOut();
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

/*
 * Shows the current patient's main menu and sends each card tap to the matching screen. onCreate
 * inflates the layout, binds the views through ButterKnife, titles the toolbar with the current
 * patient's name and checks storage write permission. Click listeners are attached only once that
 * check passes or, if a request had to be made, once onRequestPermissionsResult answers it.
 * onClick is the single handler for every card. Most cases build an Intent that is started at the
 * end. Cards that edit case data are refused with a toast when sampleCase is set, and the four
 * menu headers expand or collapse their sections in place.
 */
package com.valnozo.totality;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import app.listeners.BaseConnectivityActivity;
import app.listeners.UrlOpenCallback;
import app.util.AppHelper;
import app.util.CrashHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.cachapa.expandablelayout.ExpandableLayout;

public class NavigationActivity extends BaseConnectivityActivity implements View.OnClickListener {
    /**
     * Menu cards from activity_navigation, filled by ButterKnife.bind in onCreate. They are null
     * until then, so setupListeners and onClick must not run before binding. Each card's id
     * selects its branch in onClick.
     */
    @BindView(R.id.cv_add_data)
    public CardView cv_add_data;
    @BindView(R.id.cv_chat_room)
    public CardView cv_chat_room;
    @BindView(R.id.cv_ci)
    public CardView cv_ci;
    @BindView(R.id.cv_eet)
    public CardView cv_eet;
    @BindView(R.id.cv_evaluation)
    public CardView cv_evaluation;
    @BindView(R.id.cv_lst)
    public CardView cv_lst;
    @BindView(R.id.cv_ms)
    public CardView cv_ms;
    @BindView(R.id.cv_rep)
    public CardView cv_rep;
    @BindView(R.id.cv_sfft)
    public CardView cv_sfft;
    @BindView(R.id.cv_glossary)
    public CardView cv_glossary;
    @BindView(R.id.cv_how_it_work)
    public CardView cv_how_it_work;
    @BindView(R.id.cv_record)
    public CardView cv_record;
    @BindView(R.id.cv_summary)
    public CardView cv_summary;
    @BindView(R.id.cv_download)
    public CardView cv_download;
    @BindView(R.id.cv_chief_complaint)
    public CardView cv_chief_complaint;
    @BindView(R.id.cv_associate_complaint)
    public CardView cv_associate_complaint;
    @BindView(R.id.cv_pap)
    public CardView cv_pap;
    @BindView(R.id.cv_palnning_and_programming)
    public CardView cv_palnning_and_programming;
    @BindView(R.id.cv_general_management)
    public CardView cv_general_management;
	@BindView(R.id.cv_therapeutic_problem)
    public CardView cv_therapeutic_problem;
	@BindView(R.id.cv_progress_record)
    public CardView cv_progress_record;
	@BindView(R.id.cv_progress_notes)
    public CardView cv_progress_notes;

    /**
     * Four collapsible sections. mN_expandable_layout, mN_arrow and menu_N belong together by
     * their number N, and onClick toggles a section only when its own menu_N header is tapped.
     */
    @BindView(R.id.m1_expandable_layout)
    public ExpandableLayout m1_expandable_layout;
    @BindView(R.id.m2_expandable_layout)
    public ExpandableLayout m2_expandable_layout;
    @BindView(R.id.m3_expandable_layout)
    public ExpandableLayout m3_expandable_layout;
    @BindView(R.id.m4_expandable_layout)
    public ExpandableLayout m4_expandable_layout;

    @BindView(R.id.m1_arrow)
    public ImageView m1_arrow;
    @BindView(R.id.m2_arrow)
    public ImageView m2_arrow;
    @BindView(R.id.m3_arrow)
    public ImageView m3_arrow;
    @BindView(R.id.m4_arrow)
    public ImageView m4_arrow;

    @BindView(R.id.menu_1)
    public CardView menu_1;
    @BindView(R.id.menu_2)
    public CardView menu_2;
    @BindView(R.id.menu_3)
    public CardView menu_3;
    @BindView(R.id.menu_4)
    public CardView menu_4;

    @Override
    public void onClick(View view) {
        // Stays null for cards that act without opening a screen, for refused cards and for menu
        // headers. That way the single startActivity call at the end runs only when a case chose a
        // destination.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.cv_add_data:
                // Cards that change case data share this guard. While sampleCase is set, the user
                // only sees AppHelper.accessDeniedMessage and intent stays null, so no screen
                // opens. The same check repeats for progress record, progress notes, complaints,
                // pap, planning, general management and therapeutic problem.
                if (!sampleCase) intent = new Intent(this, DiseaseActivity.class);
                else showToast(AppHelper.accessDeniedMessage);
                break;
			case R.id.cv_progress_record:
                if (!sampleCase) intent = new Intent(this, ProgressRecordActivity.class);
                else showToast(AppHelper.accessDeniedMessage);
                break;
			case R.id.cv_progress_notes:
                if (!sampleCase) intent = new Intent(this, ProgressNotesActivity.class);
                else showToast(AppHelper.accessDeniedMessage);
                break;
            case R.id.cv_evaluation:
                intent = new Intent(this, MainActivity.class);
                break;
            case R.id.cv_sfft:
                intent = new Intent(this, SFFTActivity.class);
                break;
            case R.id.cv_lst:
                intent = new Intent(this, LSTActivity.class);
                break;
            case R.id.cv_eet:
                intent = new Intent(this, EETActivity.class);
                break;
            case R.id.cv_chat_room:
                intent = new Intent(this, ChatActivity.class);
                break;
            case R.id.cv_glossary:
                intent = new Intent(this, GlossaryActivity.class);
                break;
            case R.id.cv_how_it_work:
                intent = new Intent(this, HTWActivity.class);
                break;
            case R.id.cv_record:
                // FileUploadActivity serves both the record and the summary cards. The title,
                // fileFor and url extras tell it which file it handles, with url taken from the
                // current patient's getRecord() value. The summary case below differs only in
                // these three values.
                intent = new Intent(this, FileUploadActivity.class);
                intent.putExtra("title", "Case Record");
                intent.putExtra("fileFor", "record");
                intent.putExtra("url", AppHelper.getCurrentPatient(this).getRecord());
                break;
            case R.id.cv_summary:
                intent = new Intent(this, FileUploadActivity.class);
                intent.putExtra("title", "Case Summary");
                intent.putExtra("fileFor", "summary");
                intent.putExtra("url", AppHelper.getCurrentPatient(this).getSummary());
                break;
            case R.id.cv_download:
                // No Intent is built here. The tap starts a one-time read of
                // AppHelper.downloadRef, and UrlOpenCallback handles whatever that read returns,
                // after this method has already finished.
                AppHelper.downloadRef.addListenerForSingleValueEvent(new UrlOpenCallback(this));
                break;
            case R.id.cv_rep:
                intent = new Intent(this, KentRepActivity.class);
                break;
            case R.id.cv_ci:
                intent = new Intent(this, ConceptualImageActivity.class);
                break;
            case R.id.cv_ms:
                intent = new Intent(this, MentalStateActivity.class);
                break;
            case R.id.cv_chief_complaint:
                if (!sampleCase) intent = new Intent(this, ChiefComplaintActivity.class);
                else showToast(AppHelper.accessDeniedMessage);
                break;
            case R.id.cv_associate_complaint:
                if (!sampleCase) intent = new Intent(this, AssociateComplaintActivity.class);
                else showToast(AppHelper.accessDeniedMessage);
                break;
            case R.id.cv_pap:
                if (!sampleCase) intent = new Intent(this, CaseRecordActivity.class);
                else showToast(AppHelper.accessDeniedMessage);
                break;
            case R.id.cv_palnning_and_programming:
                if (!sampleCase) intent = new Intent(this, PlanningAndProgrammingActivity.class);
                else showToast(AppHelper.accessDeniedMessage);
                break;
            case R.id.cv_general_management:
                if (!sampleCase) intent = new Intent(this, GeneralManagementActivity.class);
                else showToast(AppHelper.accessDeniedMessage);
                break;

			case R.id.cv_therapeutic_problem:
                if (!sampleCase) intent = new Intent(this, TherapeuticProblemActivity.class);
                else showToast(AppHelper.accessDeniedMessage);
                break;
            case R.id.menu_1:
				// The arrow is picked from the state before toggling. An expanded section gets
				// arrow_down and is collapsed, and a collapsed one gets arrow_up and is expanded.
				// The other three headers repeat this pattern for their own section and arrow.
				m1_arrow.setImageResource(m1_expandable_layout.isExpanded() ? R.drawable.arrow_down : R.drawable.arrow_up);
                if (m1_expandable_layout.isExpanded()) m1_expandable_layout.collapse();
                else m1_expandable_layout.setExpanded(true, true);
                break;
            case R.id.menu_2:
                m2_arrow.setImageResource(m2_expandable_layout.isExpanded() ? R.drawable.arrow_down : R.drawable.arrow_up);
                if (m2_expandable_layout.isExpanded()) m2_expandable_layout.collapse();
                else m2_expandable_layout.setExpanded(true, true);
                break;
            case R.id.menu_3:
                m3_arrow.setImageResource(m3_expandable_layout.isExpanded() ? R.drawable.arrow_down : R.drawable.arrow_up);
                if (m3_expandable_layout.isExpanded()) m3_expandable_layout.collapse();
                else m3_expandable_layout.setExpanded(true, true);
                break;
            case R.id.menu_4:
                m4_arrow.setImageResource(m4_expandable_layout.isExpanded() ? R.drawable.arrow_down : R.drawable.arrow_up);
                if (m4_expandable_layout.isExpanded()) m4_expandable_layout.collapse();
                else m4_expandable_layout.setExpanded(true, true);
                break;

        }
        // One launch point for all branches. Cases that only toast, toggle a section or start the
        // download read leave intent null and fall through here without effect.
        if (intent != null) startActivity(intent);
    }

    /**
     * Registers this activity as the click handler of every bound card and menu header, which is
     * what makes onClick reachable at all. Calling it more than once just sets the same listener
     * again on each view.
     */
    public void setupListeners() {
        cv_sfft.setOnClickListener(this);
        cv_lst.setOnClickListener(this);
        cv_add_data.setOnClickListener(this);
        cv_ms.setOnClickListener(this);
        cv_ci.setOnClickListener(this);
        cv_eet.setOnClickListener(this);
        cv_evaluation.setOnClickListener(this);
        cv_rep.setOnClickListener(this);
        cv_glossary.setOnClickListener(this);
        cv_how_it_work.setOnClickListener(this);
        cv_chat_room.setOnClickListener(this);
        cv_record.setOnClickListener(this);
        cv_summary.setOnClickListener(this);
        cv_download.setOnClickListener(this);
        cv_chief_complaint.setOnClickListener(this);
        cv_associate_complaint.setOnClickListener(this);
        cv_pap.setOnClickListener(this);
        cv_palnning_and_programming.setOnClickListener(this);
        cv_general_management.setOnClickListener(this);
		cv_therapeutic_problem.setOnClickListener(this);
		cv_progress_record.setOnClickListener(this);
		cv_progress_notes.setOnClickListener(this);

        menu_1.setOnClickListener(this);
        menu_2.setOnClickListener(this);
        menu_3.setOnClickListener(this);
        menu_4.setOnClickListener(this);

        LayoutInflater.from(this);
    }

    /**
     * Returns true when writing to shared storage is already allowed. Below API 23 it always
     * returns true, because such permissions are granted at install there. Otherwise it starts a
     * request with code 2 and returns false, leaving listener setup to onRequestPermissionsResult.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any layout work, so an uncaught exception thrown while this screen is built
        // still reaches CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_navigation);
        // Must follow setContentView, because binding searches the inflated layout and throws if a
        // required id is missing.
        ButterKnife.bind(this);
        // The current patient must already be available here, since its name is read before
        // syncCurrentPatient runs.
        setupToolbar(AppHelper.getCurrentPatient(this).getName(), true);
        AppHelper.syncCurrentPatient(this);
        // While a permission request is pending, the cards do not react to taps until the result
        // callback attaches the listeners.
        if (checkStoragePermission()) setupListeners();
    }

    /**
     * Completes the deferred setup started by checkStoragePermission, keyed by the request code it
     * used.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 2 is the code checkStoragePermission sends. The menu is enabled whether or not
            // access is granted, and denial only adds a toast saying files can't be saved. An
            // empty grantResults, which Android delivers when the request is interrupted, is
            // handled as denial.
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setupListeners();
                } else {
                    showToast("Storage permission denied, files can't be saved");
                    setupListeners();
                }
                break;
            case 3:
                // On denial this asks again through checkStoragePermission. That call uses code 2,
                // so the next answer is handled by the first case and enables the menu either way.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) setupListeners();
                else checkStoragePermission();
                break;
        }
    }
}

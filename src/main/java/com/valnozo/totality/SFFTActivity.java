/*
 * Lets the user pick a saved SFFT diagnosis or write a new one for the current patient, in two
 * modes. List mode shows a spinner of saved cases, and edit mode shows an empty form for a new
 * one. The save, submit, add, remove, spinner and text listeners are separate classes that each
 * receive this activity. State lives in public fields so those classes can reach it. Cases are
 * reloaded on every resume and on each return to list mode, ordered by their "position" child.
 * Tapping any of the four Time, Form, Function and Structure rows opens an SFFTFragment dialog to
 * edit that value.
 */
package com.valnozo.totality;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.listeners.BaseConnectivityActivity;
import app.listeners.SFFTNextClickListener;
import app.listeners.SFFTSaveClickListener;
import app.listeners.SFFTSpinnerListener;
import app.listeners.SFFTSubmitClickListener;
import app.listeners.SfftCaseLoader;
import app.listeners.SfftFragmentCallback;
import app.listeners.SfftRemoveClickListener;
import app.listeners.SfftTextWatcher;
import app.util.AppHelper;
import app.util.CrashHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleRelativeLayout;

import com.valnozo.totality.fragment.SFFTFragment;
import com.valnozo.totality.modal.Case;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class SFFTActivity extends BaseConnectivityActivity implements SFFTFragment.SFFTHost {

    @BindView(R.id.btn_add)
    public Button btn_add;

    @BindView(R.id.btn_save)
    public Button btn_save;

    @BindView(R.id.btn_remove)
    public Button btn_remove;

    @BindView(R.id.et_data)
    public EditText et_data;

    @BindView(R.id.tv_form)
    public TextView tv_form;

    @BindView(R.id.tv_function)
    public TextView tv_function;

    @BindView(R.id.tv_structure)
    public TextView tv_structure;

    @BindView(R.id.tv_time)
    public TextView tv_time;

    @BindView(R.id.tv_form_title)
    public TextView tv_form_title;

    @BindView(R.id.tv_function_title)
    public TextView tv_function_title;

    @BindView(R.id.tv_structure_title)
    public TextView tv_structure_title;

    @BindView(R.id.tv_time_title)
    public TextView tv_time_title;

    @BindView(R.id.fab)
    public FloatingActionButton fab;

    @BindView(R.id.spinner_list)
    public Spinner spinner_list;

    @BindView(R.id.tv_message)
    public TextView tv_message;

    @BindView(R.id.tv_msg)
    public TextView tv_msg;

    @BindView(R.id.rl_main)
    public ScaleRelativeLayout rl_main;

    @BindView(R.id.rl_structure)
    public ScaleRelativeLayout rl_structure;

    /**
     * Emptied by reloadCases before each fetch, and then filled by the SfftCaseLoader it passes
     * the fetch to.
     */
    public ArrayList<Case> cases = new ArrayList<>();

    public Case selectedCase = null;

    public int position = 0;

    /**
     * True for choosing a saved case and false for writing a new one; setEditMode switches it, and
     * openFragment and onBackPressed read it.
     */
    public boolean listMode = true;

    public Case draftCase = null;

    /**
     * The dialog title is the selected case's name in list mode and "New Diagnosis" in edit mode,
     * so in list mode selectedCase must be set before this is called. Each call registers another
     * lifecycle callback with the fragment manager.
     */
    public static void openFragment(SFFTActivity activity, String title, String currentText) {

        FragmentManager fm = activity.getSupportFragmentManager();

        SFFTFragment fragment = new SFFTFragment();

        String caseName = activity.listMode ? activity.selectedCase.getName() : "New Diagnosis";

        fragment.host = activity;
        fragment.title = caseName;
        fragment.keyword = title;
        fragment.description = currentText;

        fragment.show(fm, "SFFT");

        SfftFragmentCallback callback = new SfftFragmentCallback(activity, fm);

        fm.registerFragmentLifecycleCallbacks(callback, false);
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back leaves the form and returns to the case list instead of closing the
        // screen.
        if(listMode)
            super.onBackPressed();
        else
            setEditMode(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_sfft);
        ButterKnife.bind(this);

        String ppTitle = "Add Diagnosis (SFFT) - " + AppHelper.getCurrentPatient(this).getName();
        setupToolbar(ppTitle, true);

        btn_remove.setOnClickListener(new SfftRemoveClickListener(this));

        btn_save.setOnClickListener(new SFFTSaveClickListener(this));

        fab.setOnClickListener(new SFFTSubmitClickListener(this));

        btn_add.setOnClickListener(new SFFTNextClickListener(this));

        et_data.addTextChangedListener(new SfftTextWatcher(this, "title"));

        bindRowClicks("Time", tv_time_title, tv_time);
        bindRowClicks("Form", tv_form_title, tv_form);
        bindRowClicks("Function", tv_function_title, tv_function);
        bindRowClicks("Structure", tv_structure_title, tv_structure);

        spinner_list.setOnItemSelectedListener(new SFFTSpinnerListener(this));
    }

    /**
     * The title and the value view open the same dialog with the row's name as keyword and its
     * shown text as the starting text. In a sample case both only show the access-denied toast.
     */
    public final void bindRowClicks(String title, TextView titleView, TextView valueView) {
        valueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sampleCase)
                    openFragment(SFFTActivity.this, title, valueView.getText().toString());
                else
                    showToast(AppHelper.accessDeniedMessage);
            }
        });

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sampleCase)
                    openFragment(SFFTActivity.this, title, valueView.getText().toString());
                else
                    showToast(AppHelper.accessDeniedMessage);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadCases();
    }

    /**
     * position is reset together with the list, so counting restarts at 0 for the new fetch.
     */
    public final void reloadCases() {
        cases.clear();
        position = 0;
        AppHelper.getCasesRef(this).orderByChild("position").addListenerForSingleValueEvent(new SfftCaseLoader(this));
    }

    /**
     * true switches to a blank editable form and drops the selected and draft cases. false goes
     * back to the list, hides the main panel and reloads the cases. In list mode draftCase and the
     * field texts are left as they are.
     */
    public void setEditMode(boolean status) {
        if (status) {
            listMode = false;

            position = 0;

            selectedCase = null;
            draftCase = null;

            // The floating button shows a close icon in edit mode and an add icon in list mode.
            fab.setImageResource(R.drawable.ic_close);

            spinner_list.setVisibility(View.GONE);
            et_data.setVisibility(View.VISIBLE);
            btn_save.setVisibility(View.VISIBLE);
            btn_add.setVisibility(View.VISIBLE);
            btn_remove.setVisibility(View.GONE);

            tv_form.setText("");
            tv_time.setText("");
            tv_function.setText("");
            tv_structure.setText("");
            et_data.setText("");

            tv_structure.setEnabled(true);
            tv_function.setEnabled(true);
            tv_time.setEnabled(true);
            tv_form.setEnabled(true);
            et_data.setEnabled(true);

            tv_message.setText("Save or Analyze new SFFT Diagnosis");

            tv_msg.setVisibility(View.GONE);

            rl_structure.setVisibility(View.VISIBLE);
            rl_main.setVisibility(View.VISIBLE);
        } else {
            listMode = true;

            tv_message.setText("Select SFFT Diagnosis");

            position = 0;

            selectedCase = null;

            fab.setImageResource(R.drawable.ic_add);

            rl_main.setVisibility(View.GONE);
            tv_msg.setVisibility(View.GONE);

            btn_save.setVisibility(View.VISIBLE);
            spinner_list.setVisibility(View.VISIBLE);
            et_data.setVisibility(View.VISIBLE);
            btn_add.setVisibility(View.GONE);
            btn_remove.setVisibility(View.VISIBLE);

            // Reloading here also runs the clear-and-reset step, so the list shows cases saved
            // while editing.
            reloadCases();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.glossary_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.help) {
            AppHelper.showGlossaryFragment(getSupportFragmentManager(), "g30");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

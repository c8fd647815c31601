/*
 * Lists the current patient's case records and opens PAPActivity from the floating button. Every
 * onResume, including the one right after onCreate, empties cases and reads the cases node once,
 * ordered by each child's position value, handing the result to CaseRecordLoader with this
 * activity. cases and adapter are public, so code holding the activity can reach them. When the
 * inherited sampleCase flag is set, the button shows AppHelper.accessDeniedMessage instead of
 * opening the next screen.
 */
package com.valnozo.totality;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseConnectivityActivity;
import app.listeners.CaseRecordLoader;
import app.util.AppHelper;
import app.util.CrashHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.adapter.CaseRecordAdapter;
import com.valnozo.totality.modal.Case;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class CaseRecordActivity extends BaseConnectivityActivity {

    @BindView(R.id.rv_case_record)
    public RecyclerView rv_case_record;
    public ArrayList<Case> cases = new ArrayList<>();
    public CaseRecordAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        // Emptied before each read, so entries from the previous result are gone before the new
        // one arrives.
        cases.clear();
        AppHelper.getCasesRef(this).orderByChild("position").addListenerForSingleValueEvent(new CaseRecordLoader(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_case_record);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setupToolbar("Case Record (" +
                AppHelper.getCurrentPatient(CaseRecordActivity.this).getName() + ")", true);

        // Runs after setContentView, which the lookup of rv_case_record needs.
        ButterKnife.bind(this);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sampleCase) {
                    showToast(AppHelper.accessDeniedMessage);
                } else {
                    Intent papIntent = new Intent(CaseRecordActivity.this, PAPActivity.class);
                    startActivity(papIntent);
                }
            }
        });
    }
}

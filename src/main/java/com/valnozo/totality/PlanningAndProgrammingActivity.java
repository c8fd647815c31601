/*
 * Shows the patient's planning-and-programming table, rebuilt from one read of that patient's node
 * each time loadTable runs, with PlanningProgrammingListener handling the result. addCell appends
 * one cell to a row: "input" cells show the reasons, potency or repetition for index 1, 2 or 3 and
 * write each edit back under the programming's key, while "srno" cells show a row label. loadTable
 * runs on create and again on every resume once loaded is true.
 */
package com.valnozo.totality;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.core.ui.CellTextWatcher;
import app.listeners.BaseConnectivityActivity;
import app.listeners.PlanningProgrammingListener;
import app.util.AppHelper;
import app.util.CrashHandler;

import com.google.firebase.database.DatabaseReference;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;
import cn.gavinliu.android.lib.scale.ScaleRelativeLayout;

import com.valnozo.totality.modal.PlanningProgramming;

import java.util.HashMap;

public class PlanningAndProgrammingActivity extends BaseConnectivityActivity {

    public LayoutInflater inflater;
    public boolean loaded = false;
    public HashMap<String, PlanningProgramming> programmings = new HashMap<>();

    @BindView(R.id.ll_cell)
    public ScaleLinearLayout ll_cell;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_planning_and_programming);
        ButterKnife.bind(this);
        setupToolbar("Planning and Programming (" + AppHelper.getCurrentPatient(this).getName() + ")", true);

        inflater = LayoutInflater.from(this);
        loadTable();
    }

    public final void loadTable() {
        // Clearing first means each reload starts from an empty table instead of appending to the
        // old one.
        ll_cell.removeAllViews();
        programmings.clear();
        AppHelper.getPlanningAndProgrammingRef(this).addListenerForSingleValueEvent(new PlanningProgrammingListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // loaded starts false, so the onResume that follows onCreate doesn't start a second read.
        if (loaded) loadTable();
    }

    public final void addCell(final ScaleLinearLayout ll, final PlanningProgramming programming, int position, int index, final String title, String type) {

        // Any type other than "input" or "srno" adds nothing.
        switch (type) {
            case "input":
                // Inflated with no parent, so the layout params from XML are dropped and set
                // explicitly before adding.
                ScaleRelativeLayout cellRelative = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_planning_programming, null);
                final EditText et_cell = cellRelative.findViewById(R.id.et_cell);
                switch (index) {
                    case 1:
                        if (programming.getReasons() != null) et_cell.setText(programming.getReasons());
                        break;
                    case 2:
                        if (programming.getPotency() != null) et_cell.setText(programming.getPotency());
                        break;
                    case 3:
                        if (programming.getRepetition() != null) et_cell.setText(programming.getRepetition());
                        break;
                }
                // Edits go to the child named title under this programming's key, so title must be
                // the database field name for that column.
                DatabaseReference ref = AppHelper.getPlanningAndProgrammingRef(this).child(programming.getKey()).child(title);
                // Attached after setText, so showing the stored value doesn't echo it back to the
                // database; when sampleCase is set the field is disabled instead and never
                // written.
                if (!sampleCase) et_cell.addTextChangedListener(new CellTextWatcher(this, ref, et_cell));
                else et_cell.setEnabled(false);

                cellRelative.setLayoutParams(new ScaleRelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ll.addView(cellRelative);
                break;
            case "srno":
                ll.setLayoutParams(new ScaleLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                View rl_cell = inflater.inflate(R.layout.table_view_cell_planning_programming_sr_no, null, false);
                TextView tv_cell = rl_cell.findViewById(R.id.tv_cell);
                // Only positions 0 to 10 show the label; e.g. position 11 and later get an empty
                // one.
                if (position < 11)
                    tv_cell.setText(title);
                else
                    tv_cell.setText("");

                rl_cell.setLayoutParams(new ScaleRelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ll.addView(rl_cell);
                break;
        }
    }
}

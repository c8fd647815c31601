/*
 * Shows an editable table of therapeutic problem rows for the current patient and keeps each row
 * in step with the database node returned by AppHelper.getTherapeuticProblemRef. populateTable
 * clears the screen and the therapeutics map, reads every child once, and then builds one row for
 * each index from 0 to map size minus one. Any index that has no stored row is written back as an
 * empty row. Each editable cell is wired through bindInput, so every edit writes the cell's full
 * text to that row's field. reloadOnResume acts as a "loaded" flag: it gates the add button and
 * the reload done in onResume.
 */
package com.valnozo.totality;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.BaseConnectivityActivity;
import app.util.AppHelper;
import app.util.CrashHandler;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;
import cn.gavinliu.android.lib.scale.ScaleRelativeLayout;

import com.valnozo.totality.modal.Therapeutic;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;

/**
 * Rows are keyed by their index as a string ("0", "1", ...), and both the table layout and the add
 * button rely on that numbering.
 */
public class TherapeuticProblemActivity extends BaseConnectivityActivity {

    @BindView(R.id.ll_cell)
    public ScaleLinearLayout ll_cell;

    public LayoutInflater inflater;
    /**
     * False while a read is pending, and true once the rows have been built. It blocks the add
     * button and skips the onResume reload until a read has finished.
     */
    public boolean reloadOnResume = false;
    /**
     * Holds rows by database key, each with its key copied in. It is cleared at the start of every
     * populateTable call.
     */
    public HashMap<String, Therapeutic> therapeutics = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Installed on each create, so uncaught exceptions on any thread go to CrashHandler for
        // this activity.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_therapeutic_problem);
        ButterKnife.bind(this);
        // The toolbar title includes the current patient's name, so a current patient must already
        // be set when this screen opens.
        setupToolbar("Therapeutic Problem Definition (" + AppHelper.getCurrentPatient(this).getName() + ")", true);

        FloatingActionButton floatingActionButton = findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // sampleCase comes from the base activity. When it is set, no row is added and
                // only the access-denied toast is shown.
                if (!sampleCase) {
                    // while the rows load, their count is no free key
                    if (!reloadOnResume) return;
                    // All six fields start empty. The key is the current row count; for example,
                    // rows "0" to "2" give the new key "3".
                    Therapeutic therapeutic = new Therapeutic("", "", "", "", "","");
                    therapeutic.setKey(String.valueOf(therapeutics.size()));

                    // store the new row under its index key
                    DatabaseReference childRef = AppHelper.getTherapeuticProblemRef(TherapeuticProblemActivity.this)
                            .child(String.valueOf(therapeutics.size()));
                    childRef.setValue(therapeutic);

                    // Uses the same count as the database child, because size() is read before put
                    // grows the map.
                    therapeutics.put(String.valueOf(therapeutics.size()), therapeutic);

                    // Rebuilds the table from a fresh database read, which also resets the map and
                    // the flag.
                    populateTable();

                } else {
                    showToast(AppHelper.accessDeniedMessage);
                }
            }
        });

        // Assigned before the first populateTable, because addCell inflates every cell with it
        // when the data arrives.
        inflater = LayoutInflater.from(this);
        populateTable();
    }

    /**
     * Builds one cell of a row, chosen by tag, and appends it to linearLayout. For the editable
     * tags, text is the name of the row's database child that the cell writes to.
     */
    public final void addCell(ScaleLinearLayout linearLayout, Therapeutic therapeutic, int position, int cellPosition, String text, String tag) {

        switch (tag) {

            case "srno":
                // The srno cell is always added first, so this is where the whole row gets full
                // width and wrap-content height.
                linearLayout.setLayoutParams(new ScaleLinearLayout.LayoutParams(
                        ScaleLinearLayout.LayoutParams.MATCH_PARENT, ScaleLinearLayout.LayoutParams.WRAP_CONTENT));

                View view = inflater.inflate(R.layout.table_view_cell_planning_programming_sr_no, null, false);

                TextView tv_text = view.findViewById(R.id.tv_cell);
                // Only the first eleven rows are numbered. For example, position 10 shows "11",
                // while position 11 shows a blank cell.
                if (position < 11) {
                    tv_text.setText(text);
                } else {
                    tv_text.setText("");
                }
                view.setLayoutParams(new ScaleRelativeLayout.LayoutParams(
                        ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(view);

                break;

            case "date": {

                final ScaleRelativeLayout cell = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_therapeutic_date, null);
                final EditText et_cell = cell.findViewById(R.id.et_cell);
                // The text is set before bindInput attaches its watcher, so filling in the stored
                // value does not write it straight back.
                et_cell.setText(therapeutic.getDate());
                // For row key "3" this edit goes to the "3/date" child; the no cell below writes
                // to "3/no" in the same way.
                bindInput(AppHelper.getTherapeuticProblemRef(this).child(therapeutic.getKey())
                        .child(text), et_cell);

                cell.setLayoutParams(new ScaleRelativeLayout.LayoutParams(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(cell);

                break;
            }
            case "no": {

                final ScaleRelativeLayout cell = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_therapeutic_no, null);
                final EditText et_cell = cell.findViewById(R.id.et_cell);
                et_cell.setText(therapeutic.getNo());
                bindInput(AppHelper.getTherapeuticProblemRef(this).child(therapeutic.getKey())
                        .child(text), et_cell);

                cell.setLayoutParams(new ScaleRelativeLayout.LayoutParams(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(cell);

                break;
            }

            case "input":

                final ScaleRelativeLayout cell = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_therapeutic, null);
                final EditText et_cell = cell.findViewById(R.id.et_cell);

                // cellPosition picks which stored field fills the cell: 3 is problem, 4 is
                // process, 5 is endpoint and 6 is precautions. A null value leaves the cell empty.
                switch (cellPosition) {

                    case 3:
                        if (therapeutic.getProblem() != null) {
                            et_cell.setText(therapeutic.getProblem());
                            therapeutic.getProblem();
                        }
                        break;

                    case 4:

                        if (therapeutic.getProcess() != null) {
                            et_cell.setText(therapeutic.getProcess());
                            therapeutic.getProcess();
                        }
                        break;

                    case 5:
                        if (therapeutic.getEndpoint() != null) {
                            et_cell.setText(therapeutic.getEndpoint());
                            therapeutic.getEndpoint();
                        }
                        break;

                    case 6:
                        if (therapeutic.getPrecautions() != null) {
                            et_cell.setText(therapeutic.getPrecautions());
                            therapeutic.getPrecautions();
                        }
                        break;
                }

                // Bound after the initial setText so that only user edits are saved, under the
                // child named by text (for example "endpoint").
                bindInput(AppHelper.getTherapeuticProblemRef(this).child(therapeutic.getKey())
                        .child(text), et_cell);

                cell.setLayoutParams(new ScaleRelativeLayout.LayoutParams(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(cell);

                break;

        }
    }

    public final void populateTable() {

        // Clearing the old views and rows first keeps repeated calls from stacking duplicate rows.
        ll_cell.removeAllViews();
        therapeutics.clear();
        // Stays false until onDataChange runs. If the read fails, the empty onCancelled leaves it
        // false, so the add button does nothing and onResume does not reload.
        reloadOnResume = false;
        AppHelper.getTherapeuticProblemRef(this).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Therapeutic obj = snapshot.getValue(Therapeutic.class);

                    // Children that cannot be mapped to Therapeutic are logged and left out of the
                    // map. This makes the map smaller, which shortens the index loop below.
                    if (obj != null) {
                        Log.w("getTherapeuticProblem", "key " + snapshot.getKey() + " is not null");
                        obj.setKey(snapshot.getKey());
                        therapeutics.put(snapshot.getKey(), obj);
                    } else {
                        Log.w("getTherapeuticProblem", "key " + snapshot.getKey() + " is null");
                    }
                }

                reloadOnResume = true;
                // Walks indexes 0 to size minus one, not the stored keys. With keys "0" and "2",
                // it shows row 0, creates an empty row at "1", and does not show "2".
                for (int position = 0; position < therapeutics.size(); position++) {

                    Therapeutic therapeutic;
                    final ScaleLinearLayout linearLayout;

                    if (therapeutics.containsKey(String.valueOf(position))) {
                        therapeutic = therapeutics.get(String.valueOf(position));

                        // Because null objects were never put into the map, this check only skips
                        // an entry that was stored as null.
                        if (therapeutic == null) {
                            Log.w("chief", "key  -" + position + " is null");
                            continue;
                        }
                        linearLayout = new ScaleLinearLayout(TherapeuticProblemActivity.this, null);

                    } else {
                        // missing index: create and store an empty row for it
                        Log.w("chief", "key  -" + position + " is not found");
                        therapeutic = new Therapeutic("", "", "", "", "","");
                        therapeutic.setKey(String.valueOf(position));
                        DatabaseReference childRef = AppHelper.getTherapeuticProblemRef(TherapeuticProblemActivity.this).child(String.valueOf(position));
                        // The filled-in row is written to the database but not added to the map.
                        // The next populateTable picks it up from the read.
                        childRef.setValue(therapeutic);
                        linearLayout = new ScaleLinearLayout(TherapeuticProblemActivity.this, null);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    }

                    // The cell order here fixes the column order. The srno cell shows the
                    // one-based index.
                    addCell(linearLayout, therapeutic, position, 0, String.valueOf(position + 1), "srno");
                    addCell(linearLayout, therapeutic, position, 1, "date", "date");
                    addCell(linearLayout, therapeutic, position, 2, "no", "no");
                    addCell(linearLayout, therapeutic, position, 3, "problem", "input");
                    addCell(linearLayout, therapeutic, position, 4, "process", "input");
                    addCell(linearLayout, therapeutic, position, 5, "endpoint", "input");
                    addCell(linearLayout, therapeutic, position, 6, "precautions", "input");

                    ll_cell.addView(linearLayout);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Each call adds a new watcher. populateTable inflates fresh EditTexts every time, so each
     * view gets exactly one watcher.
     */
    public final void bindInput(final DatabaseReference ref, final EditText et) {

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including each keystroke, and overwrites the child with
                // the whole current text as a string.
                ref.setValue(et.getText().toString());
            }
        });
    }

    /**
     * A reload happens only after a read has finished. While the read started in onCreate is still
     * pending, the flag is false and no second read starts.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (reloadOnResume) {
            populateTable();
        }
    }
}

/*
 * Shows the current patient's progress notes as an editable table backed by Firebase Realtime
 * Database. reloadNotes clears the table, reads every note under the progress-notes reference into
 * notes, then starts a second read of the progress records, handled by ProgressNotesListener.
 * addCell builds one cell per call and appends it to a row, and addInterpretationCell fills the
 * collapsible interpretation panel. Each text field is wired through bindTextWatcher, so every
 * edit writes the field back to its own child reference. The floating button appends a blank note,
 * and onResume rebuilds the table only when reloadOnResume is set.
 */
package com.valnozo.totality;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.listeners.BaseConnectivityActivity;
import app.listeners.ProgressNotesListener;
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

import com.valnozo.totality.modal.PNInterpretation;
import com.valnozo.totality.modal.ProgressNote;
import com.valnozo.totality.modal.ProgressRecord;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;
import java.util.Iterator;

public class ProgressNotesActivity extends BaseConnectivityActivity {
    /**
     * Set in onCreate before the first reloadNotes; addCell and addInterpretationCell inflate
     * every cell with it, so building cells before onCreate would throw a NullPointerException.
     */
    public LayoutInflater inflater;

    /**
     * Cleared at the start of each reloadNotes; while it is false the floating button adds nothing
     * and onResume skips the reload.
     */
    public boolean reloadOnResume = false;

    /**
     * Notes keyed by their database child key; emptied and refilled by each reloadNotes, and the
     * floating button uses its size as the next key.
     */
    public HashMap<String, ProgressNote> notes = new HashMap<>();
    /**
     * Progress records keyed by a column index as a string; reloadNotes empties it before the
     * record read, and symptom cells look up the entry for column minus 3.
     */
    public HashMap<String, ProgressRecord> records = new HashMap<>();

    /**
     * Parent of the whole table; reloadNotes removes all its children before rebuilding.
     */
    @BindView(R.id.ll_cell)
    public ScaleLinearLayout ll_cell;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applies to every thread without a handler of its own, so from here on their uncaught
        // exceptions go to CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        setContentView(R.layout.activity_progress_notes);
        // Must follow setContentView so ll_cell can be found in the inflated layout.
        ButterKnife.bind(this);

        setupToolbar("Progress Notes (" + AppHelper.getCurrentPatient(this).getName() + ")", true);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sample cases are read-only: the button only shows the access-denied toast.
                if (!ProgressNotesActivity.this.sampleCase) {
                    // while the notes load, their count is no free key
                    if (!reloadOnResume) return;
                    ProgressNote note = new ProgressNote("", "A", "", "", "", "", "", "", "", "", "", "", "");
                    // The new key is the current count, e.g. with notes "0", "1" and "2" loaded
                    // the new note gets "3"; the size is read three times before the put, so
                    // setKey, the database child and the map entry all agree.
                    note.setKey(String.valueOf(notes.size()));

                    DatabaseReference ref = AppHelper.getProgressNotesRef(ProgressNotesActivity.this).child(String.valueOf(notes.size()));
                    ref.setValue(note);

                    notes.put(String.valueOf(notes.size()), note);
                    // reloadNotes clears the map and re-reads every note, so the table then shows
                    // what the database returns.
                    reloadNotes();
                } else {
                    ProgressNotesActivity.this.showToast(AppHelper.accessDeniedMessage);
                }
            }
        });

        inflater = LayoutInflater.from(this);
        // First build of the table; inflater must already be set because every cell is inflated
        // with it.
        reloadNotes();
    }

    /**
     * Static entry point the criteria spinner listener uses to rebuild the table.
     */
    public static void refreshNotes(ProgressNotesActivity activity) {
        activity.reloadNotes();
    }

    /**
     * Forwards to addInterpretationCell, passing rowCount as the field index and action as the
     * cell kind; colCount is not passed on.
     */
    public static void addInterpretation(ProgressNotesActivity activity, DatabaseReference interpretationReference, ScaleLinearLayout ll_cell, PNInterpretation interpretation, int colCount, int rowCount, String key, String action) {
        activity.addInterpretationCell(interpretationReference, ll_cell, interpretation, rowCount, key, action);
    }

    /**
     * Builds one cell of the kind named by cellType, fills it from note and appends it to ll_row;
     * an unknown cellType returns without adding anything. key names the note's child the cell
     * writes to, except for symptom cells, which derive the child from column.
     */
    public final void addCell(ScaleLinearLayout ll_row,  ScaleLinearLayout interpretationContainer, final ProgressNote note, int row, final int column, final String key, String cellType) {
        View v = null;
        EditText etCell;

        switch (cellType) {
            case "srno":
                // Only this cell kind resets the row's layout params, to full width and wrapped
                // height.
                ll_row.setLayoutParams(new ScaleLinearLayout.LayoutParams(ScaleLinearLayout.LayoutParams.MATCH_PARENT, ScaleLinearLayout.LayoutParams.WRAP_CONTENT));

                v = inflater.inflate(R.layout.table_view_cell_planning_programming_sr_no, null, false);
                TextView tvCell = v.findViewById(R.id.tv_cell);
                // Rows 0 to 10 show key as the serial number; from row 11 on the label is blank.
                if (row < 11) {
                    tvCell.setText(key);
                } else {
                    tvCell.setText("");
                }

                v.setLayoutParams(new ScaleRelativeLayout.LayoutParams(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT));
                break;
            case "date":
                v = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_progress_notes_date, null);
                etCell = v.findViewById(R.id.et_cell);
                etCell.setText(note.getDate());

                // The text is set before the watcher is added, so filling the field does not write
                // back; after that each edit writes the date text to the note's child named key.
                bindTextWatcher(AppHelper.getProgressNotesRef(this).child(note.getKey()).child(key), etCell);

                v.setLayoutParams(new ScaleRelativeLayout.LayoutParams(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT));
                break;
            case "symptom":
                v = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_progress_notes_symptom, null);
                etCell = v.findViewById(R.id.et_cell);
                TextView tvCriteria = v.findViewById(R.id.tv_criteria);

                String criteria = note.getCriteria();
                String value = "";
                if (!TextUtils.isEmpty(criteria)) {
                    // Records are looked up by column minus 3, so column 3 reads record "0" and
                    // column 12 reads record "9"; the note's criteria letter picks which part of
                    // that record supplies the label, and an empty criteria, a missing record or a
                    // letter other than A to D leaves it blank.
                    ProgressRecord record = records.get(String.valueOf(column-3));
                    if (record != null) {
                        switch (criteria) {
                            case "A":
                                value = record.getA().getCriteria();
                                break;
                            case "B":
                                value = record.getB().getCriteria();
                                break;
                            case "C":
                                value = record.getC().getCriteria();
                                break;
                            case "D":
                                value = record.getD().getCriteria();
                                break;
                        }
                    }
                }
                tvCriteria.setText(value);

                // Columns 3 to 12 carry the symptom values s1 to s10; any other column leaves the
                // field empty.
                switch (column) {
                    case 3:
                        if (note.getS1() != null) {
                            etCell.setText(note.getS1());
                            note.getS1();
                        }
                        break;

                    case 4:
                        if (note.getS2() != null) {
                            etCell.setText(note.getS2());
                            note.getS2();
                        }
                        break;

                    case 5:
                        if (note.getS3() != null) {
                            etCell.setText(note.getS3());
                            note.getS3();
                        }
                        break;

                    case 6:
                        if (note.getS4() != null) {
                            etCell.setText(note.getS4());
                            note.getS4();
                        }
                        break;

                    case 7:
                        if (note.getS5() != null) {
                            etCell.setText(note.getS5());
                            note.getS5();
                        }
                        break;

                    case 8:
                        if (note.getS6() != null) {
                            etCell.setText(note.getS6());
                            note.getS6();
                        }
                        break;

                    case 9:
                        if (note.getS7() != null) {
                            etCell.setText(note.getS7());
                            note.getS7();
                        }
                        break;

                    case 10:
                        if (note.getS8() != null) {
                            etCell.setText(note.getS8());
                            note.getS8();
                        }
                        break;

                    case 11:
                        if (note.getS9() != null) {
                            etCell.setText(note.getS9());
                            note.getS9();
                        }
                        break;

                    case 12:
                        if (note.getS10() != null) {
                            etCell.setText(note.getS10());
                            note.getS10();
                        }
                        break;
                }

                // The child name follows the same mapping: column 5 gives "s" + 3, i.e. "s3", the
                // value read above.
                bindTextWatcher(AppHelper.getProgressNotesRef(this).child(note.getKey()).child("s" + (column - 2)), etCell);

                v.setLayoutParams(new ScaleRelativeLayout.LayoutParams(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT));
                break;

            case "criteria":
                v = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_progress_notes_criteria, null);
                final Spinner spinner = v.findViewById(R.id.spinner_list);

                // Letters A to D map to spinner positions 0 to 3; an empty or other value leaves
                // the spinner's default selection in place.
                if(!TextUtils.isEmpty(note.criteria)) {
                    if (note.getCriteria().equals("A"))
                        spinner.setSelection(0);
                    else if (note.getCriteria().equals("B"))
                        spinner.setSelection(1);
                    else if (note.getCriteria().equals("C"))
                        spinner.setSelection(2);
                    else if (note.getCriteria().equals("D"))
                        spinner.setSelection(3);
                }

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Every selection writes the chosen item to the note's child named key;
                        // the table is rebuilt only when it differs from the criteria this note
                        // was loaded with, so choosing the current letter again does not reload.
                        DatabaseReference ref = AppHelper.getProgressNotesRef(ProgressNotesActivity.this).child(note.getKey()).child(key);
                        ref.setValue(spinner.getItemAtPosition(position));
                        if (!spinner.getItemAtPosition(position).equals(note.getCriteria()))
                            refreshNotes(ProgressNotesActivity.this);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });

                v.setLayoutParams(new ScaleRelativeLayout.LayoutParams(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT));
                break;

            case "input":
                v = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_progress_notes, null);
                etCell = v.findViewById(R.id.et_cell);

                // Only column 14 is prefilled, from the prescription; other input columns start
                // empty yet still write to key once edited.
                if (column == 14) {
                    if (note.getPrescription() != null) {
                        etCell.setText(note.getPrescription());
                        note.getPrescription();
                    }
                }

                bindTextWatcher(AppHelper.getProgressNotesRef(this).child(note.getKey()).child(key), etCell);

                v.setLayoutParams(new ScaleRelativeLayout.LayoutParams(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT));
                break;

            case "interpretation":
                v = inflater.inflate(R.layout.table_view_cell_progress_notes_interpretation, null, false);
                ScaleLinearLayout llInterpretation = v.findViewById(R.id.ll_interpretation);
                final Button btnCell = v.findViewById(R.id.btn_cell);

                DatabaseReference interpretationReference = AppHelper.getProgressNotesRef(this).child(note.getKey()).child(key);
                // The interpretation is read once per cell build, and its nine fields are added
                // only when this read returns, so the panel fills in after the row is already
                // shown.
                interpretationReference.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        PNInterpretation pnInterpretation;
                        // An entry with a "0" child is removed and treated as missing
                        boolean isEmptyKey = dataSnapshot.hasChild("0");
                        if (isEmptyKey) {
                            interpretationReference.removeValue();
                            pnInterpretation = null;
                        } else {
                            pnInterpretation = dataSnapshot.getValue(PNInterpretation.class);
                        }

                        if (pnInterpretation != null) {
                            Log.w("getTherapeuticProblem", "key " + dataSnapshot.getKey() + " is not null");
                            pnInterpretation.setKey(dataSnapshot.getKey());
                        } else {
                            // A missing or removed entry is replaced by an all-empty
                            // interpretation that is also written to this same reference.
                            pnInterpretation = new PNInterpretation("", "", "", "", "", "", "", "", "", "");
                            DatabaseReference ref = interpretationReference.getRef();
                            ref.setValue(pnInterpretation);
                            Log.w("getTherapeuticProblem", "key " + dataSnapshot.getKey() + " is null");
                        }

                        // The nine fields go into a fresh layout in order 0 to 8, matching the
                        // field indices in addInterpretationCell; it is then appended to
                        // interpretationContainer, the panel the button below shows and hides.
                        ScaleLinearLayout llCell = new ScaleLinearLayout(ProgressNotesActivity.this, null);

                        addInterpretation(ProgressNotesActivity.this, interpretationReference, llCell, pnInterpretation, 0, 0, "subjective", "input");
                        addInterpretation(ProgressNotesActivity.this, interpretationReference, llCell, pnInterpretation, 0, 1, "generals", "input");
                        addInterpretation(ProgressNotesActivity.this, interpretationReference, llCell, pnInterpretation, 0, 2, "disease", "input");
                        addInterpretation(ProgressNotesActivity.this, interpretationReference, llCell, pnInterpretation, 0, 3, "newSymptoms", "input");
                        addInterpretation(ProgressNotesActivity.this, interpretationReference, llCell, pnInterpretation, 0, 4, "susceptibility", "input");
                        addInterpretation(ProgressNotesActivity.this, interpretationReference, llCell, pnInterpretation, 0, 5, "clinical", "input");
                        addInterpretation(ProgressNotesActivity.this, interpretationReference, llCell, pnInterpretation, 0, 6, "action", "input");
                        addInterpretation(ProgressNotesActivity.this, interpretationReference, llCell, pnInterpretation, 0, 7, "expectation", "input");
                        addInterpretation(ProgressNotesActivity.this, interpretationReference, llCell, pnInterpretation, 0, 8, "remark", "input");

                        interpretationContainer.addView(llCell);
                    }

                    // A failed read adds no fields to the panel.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {}
                });

                btnCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ProgressNotesActivity.this.sampleCase) {
                            // Toggles the container between GONE and VISIBLE and sets the button
                            // label to the opposite action.
                            if (interpretationContainer.getVisibility() == View.GONE) {
                                btnCell.setText("Hide Interpretation");
                                interpretationContainer.setVisibility(View.VISIBLE);
                            } else {
                                btnCell.setText("Show Interpretation");
                                interpretationContainer.setVisibility(View.GONE);
                            }
                        } else {
                            ProgressNotesActivity.this.showToast(AppHelper.accessDeniedMessage);
                        }
                    }
                });

                v.setLayoutParams(new ScaleRelativeLayout.LayoutParams(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT));
                break;

            default:
                // Unknown cell kinds add nothing to the row.
                return;
        }

        ll_row.addView(v);
    }

    /**
     * Builds one editable interpretation field: count 0 to 8 picks which value prefills it, key
     * names the child of interpretationReference it writes to, and key1 must be "input" or nothing
     * is added. pnInterpretation must not be null, since its getters are called directly.
     */
    public final void addInterpretationCell(DatabaseReference interpretationReference, ScaleLinearLayout ll_cell, PNInterpretation pnInterpretation, final int count, final String key, String key1) {
        View v = null;
        EditText etCell;

        switch (key1) {
            case "input":
                v = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_interpretation, null);
                etCell = v.findViewById(R.id.et_cell);

                switch (count) {
                    case 0:
                        if (pnInterpretation.getSubjective() != null) {
                            etCell.setText(pnInterpretation.getSubjective());
                            pnInterpretation.getSubjective();
                        }
                        break;

                    case 1:
                        if (pnInterpretation.getGenerals() != null) {
                            etCell.setText(pnInterpretation.getGenerals());
                            pnInterpretation.getGenerals();
                        }
                        break;

                    case 2:
                        if (pnInterpretation.getDisease() != null) {
                            etCell.setText(pnInterpretation.getDisease());
                            pnInterpretation.getDisease();
                        }
                        break;

                    case 3:
                        if (pnInterpretation.getNewSymptoms() != null) {
                            etCell.setText(pnInterpretation.getNewSymptoms());
                            pnInterpretation.getNewSymptoms();
                        }
                        break;

                    case 4:
                        if (pnInterpretation.getSusceptibility() != null) {
                            etCell.setText(pnInterpretation.getSusceptibility());
                            pnInterpretation.getSusceptibility();
                        }
                        break;

                    case 5:
                        if (pnInterpretation.getClinical() != null) {
                            etCell.setText(pnInterpretation.getClinical());
                            pnInterpretation.getClinical();
                        }
                        break;

                    case 6:
                        if (pnInterpretation.getAction() != null) {
                            etCell.setText(pnInterpretation.getAction());
                            pnInterpretation.getAction();
                        }
                        break;

                    case 7:
                        if (pnInterpretation.getExpectation() != null) {
                            etCell.setText(pnInterpretation.getExpectation());
                            pnInterpretation.getExpectation();
                        }
                        break;

                    case 8:
                        if (pnInterpretation.getRemark() != null) {
                            etCell.setText(pnInterpretation.getRemark());
                            pnInterpretation.getRemark();
                        }
                        break;
                }

                // Bound after the text is set, so prefilling does not write back to the database.
                bindTextWatcher(interpretationReference.getRef().child(key), etCell);

                v.setLayoutParams(new ScaleRelativeLayout.LayoutParams(ScaleRelativeLayout.LayoutParams.WRAP_CONTENT, ScaleRelativeLayout.LayoutParams.WRAP_CONTENT));
                break;

            default:
                return;
        }

        ll_cell.addView(v);
    }

    /**
     * Views and notes are cleared at once, but the notes arrive in a later callback, so notes
     * stays empty until onDataChange runs.
     */
    public final void reloadNotes() {
        ll_cell.removeAllViews();
        notes.clear();
        // Holds off the floating button and the onResume reload until something sets the flag true
        // again.
        reloadOnResume = false;
        AppHelper.getProgressNotesRef(this).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> it = dataSnapshot.getChildren().iterator();
                while (it.hasNext()) {
                    DataSnapshot notesData = it.next();
                    ProgressNote note = notesData.getValue(ProgressNote.class);
                    // Children that do not map to a ProgressNote are logged and skipped, so notes
                    // can hold fewer entries than the database.
                    if (note != null) {
                        Log.w("getProgressNotes", "key " + notesData.getKey() + " is not null");
                        note.setKey(notesData.getKey());
                        notes.put(notesData.getKey(), note);
                    } else {
                        Log.w("getProgressNotes", "key " + notesData.getKey() + " is null");
                    }
                }
                // The record read starts only after every note is in notes, so
                // ProgressNotesListener runs against the full notes map.
                records.clear();
                AppHelper.getProgressRecordRef(ProgressNotesActivity.this).addListenerForSingleValueEvent(new ProgressNotesListener(ProgressNotesActivity.this));
            }

            // A failed read leaves the table empty and reloadOnResume false.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

    }

    /**
     * Each change writes the field's whole current text to ref, so every keystroke is one database
     * write, and an emptied field writes an empty string rather than deleting the child.
     */
    public final void bindTextWatcher(final DatabaseReference ref, final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ref.setValue(editText.getText().toString());
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped while the flag is false, so returning to the screen during a load does not start
        // a second read.
        if (reloadOnResume) {
            reloadNotes();
        }
    }
}

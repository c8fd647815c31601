/*
 * Shows the current patient's progress record as an editable table, one row per database child
 * under the progress-record reference. Each row holds a number cell and eight text cells: a
 * criteria and a reasons text for each of the sections a, b, c and d. reloadRecords fetches the
 * whole node once, fills the records map, then builds rows for indexes 0 to size-1. bindCellText
 * ties each text cell to its own database path, so edits are written back as they are typed. The
 * floating button adds a blank record under the next index, and the loaded flag holds it and
 * onResume back until a fetch has finished.
 */
package com.valnozo.totality;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.BaseConnectivityActivity;
import app.text.Strings;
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

import com.valnozo.totality.modal.ProgressRecord;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;

public class ProgressRecordActivity extends BaseConnectivityActivity {

    @BindView(R.id.ll_cell)
    public ScaleLinearLayout ll_cell;

    /**
     * Set in onCreate before the first reloadRecords, because addCell inflates every cell through
     * it.
     */
    public LayoutInflater inflater;

    /**
     * Records from the last fetch, keyed by their database child key; the row loop and the
     * floating button both treat keys as the decimal indexes "0", "1", "2" and so on.
     */
    public HashMap<String, ProgressRecord> records = new HashMap<>();

    /**
     * False from the start of reloadRecords until its fetch callback has filled records; the
     * floating button and onResume both check it.
     */
    public boolean loaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_progress_record);
        ButterKnife.bind(this);

        // The toolbar title carries the current patient's name, so a current patient must already
        // be set when this screen opens.
        String ppTitle = "Progress Record (" + AppHelper.getCurrentPatient(this).getName() + ")";
        setupToolbar(ppTitle, true);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In a sample case nothing is written, and the user only sees the access-denied
                // toast.
                if (!sampleCase) {
                    // while the records load, their count is no free key
                    if (!loaded) return;

                    // A blank record with four empty sections, the same shape reloadRecords writes
                    // for a missing index.
                    ProgressRecord record = new ProgressRecord(new ProgressRecord.PRData("", ""), new ProgressRecord.PRData("", ""), new ProgressRecord.PRData("", ""), new ProgressRecord.PRData("", ""));

                    // The new key is the current count: with records "0", "1" and "2" loaded, the
                    // size is 3, so the new record gets key "3".
                    record.setKey(String.valueOf(records.size()));

                    // The size is read again here and once more in put, before put grows the map,
                    // so the record key, the database child and the map key all stay equal.
                    DatabaseReference prRef = AppHelper.getProgressRecordRef(ProgressRecordActivity.this).child(String.valueOf(records.size()));

                    prRef.setValue(record);

                    // Put must come after the two reads above; putting first would make the map
                    // size 4 and move the database write to a different index than the record key.
                    records.put(String.valueOf(records.size()), record);

                    // The table is rebuilt from a new fetch rather than by adding one row, which
                    // also clears the map just filled and sets loaded back to false.
                    reloadRecords();
                } else {
                    showToast(AppHelper.accessDeniedMessage);
                }

            }
        });

        // Set before reloadRecords starts, since the fetch callback calls addCell, and addCell
        // needs the inflater.
        inflater = LayoutInflater.from(this);

        reloadRecords();
    }

    /**
     * Adds the cell of the given column and key to the row.
     */
    public final void addCell(ScaleLinearLayout row, ProgressRecord data, int rowNum, String key, String column) {

        ScaleRelativeLayout.LayoutParams llp = null;

        // The column picks the cell type: "srno" adds the row-number label and sizes the row, and
        // "a" to "d" each add an editable cell for that section's criteria or reasons text.
        switch (column) {
            case "srno":
                // The row is given full width here, so "srno" has to be the first cell added to
                // every row.
                ScaleLinearLayout.LayoutParams slp = new ScaleLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                row.setLayoutParams(slp);

                View v = inflater.inflate(R.layout.table_view_cell_planning_programming_sr_no, null, false);
                TextView tv = v.findViewById(R.id.tv_cell);
                // rowNum is the zero-based index and key is its one-based label, so rows 0 to 10
                // show "1" to "11" and row 11 onward shows an empty number cell.
                tv.setText(rowNum < 11 ? key : "");

                llp = new ScaleRelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                v.setLayoutParams(llp);
                row.addView(v);
                break;

            case "a":

                // Inflated without a parent, so the layout params are set by hand before the cell
                // is added to the row.
                ScaleRelativeLayout llcell = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_progress_record, null);
                EditText ll = llcell.findViewById(R.id.et_cell);

                // Only "criteria" and "reasons" fill the cell; any other key leaves it empty but
                // still binds it to a database path.
                switch (key) {
                    case "criteria":
                        if (data.getA().getCriteria() != null) {
                            ll.setText(data.getA().getCriteria());
                            String txt = data.getA().getCriteria();
                        }
                        break;

                    case "reasons":
                        if (data.getA().getReasons() != null) {
                            ll.setText(data.getA().getReasons());
                            String txt = data.getA().getReasons();
                        }
                        break;
                }

                // The write path is record key / column / key, for example record "2", column "a",
                // key "reasons" writes to child 2/a/reasons.
                DatabaseReference cell = AppHelper.getProgressRecordRef(this).child(data.getKey()).child(column).child(key);

                // The stored text is set before the watcher is attached, so filling the cell does
                // not write the same value back to the database.
                bindCellText(cell, ll);

                llp = new ScaleRelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                llcell.setLayoutParams(llp);
                row.addView(llcell);
                break;


            case "b":

                // Sections b, c and d repeat the steps of section a, differing only in the getter
                // used and in the column segment of the write path.
                llcell = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_progress_record, null);
                ll = llcell.findViewById(R.id.et_cell);

                switch (key) {
                    case "criteria":
                        if (data.getB().getCriteria() != null) {
                            ll.setText(data.getB().getCriteria());

                            String txt = data.getB().getCriteria();
                        }
                        break;

                    case "reasons":
                        if (data.getB().getReasons() != null) {
                            ll.setText(data.getB().getReasons());

                            String txt = data.getB().getReasons();
                        }
                        break;
                }

                cell = AppHelper.getProgressRecordRef(this).child(data.getKey()).child(column).child(key);

                bindCellText(cell, ll);

                llp = new ScaleRelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                llcell.setLayoutParams(llp);
                row.addView(llcell);
                break;

            case "c":

                llcell = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_progress_record, null);
                ll = llcell.findViewById(R.id.et_cell);

                switch (key) {
                    case "criteria":
                        if (data.getC().getCriteria() != null) {
                            ll.setText(data.getC().getCriteria());

                            String txt = data.getC().getCriteria();
                        }
                        break;

                    case "reasons":
                        if (data.getC().getReasons() != null) {
                            ll.setText(data.getC().getReasons());

                            String txt = data.getC().getReasons();
                        }
                        break;
                }

                cell = AppHelper.getProgressRecordRef(this).child(data.getKey()).child(column).child(key);

                bindCellText(cell, ll);

                llp = new ScaleRelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                llcell.setLayoutParams(llp);
                row.addView(llcell);
                break;

            case "d":

                llcell = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_progress_record, null);
                ll = llcell.findViewById(R.id.et_cell);

                switch (key) {
                    case "criteria":
                        if (data.getD().getCriteria() != null) {
                            ll.setText(data.getD().getCriteria());

                            String txt = data.getD().getCriteria();
                        }
                        break;

                    case "reasons":
                        if (data.getD().getReasons() != null) {
                            ll.setText(data.getD().getReasons());

                            String txt = data.getD().getReasons();
                        }
                        break;
                }

                cell = AppHelper.getProgressRecordRef(this).child(data.getKey()).child(column).child(key);

                bindCellText(cell, ll);

                llp = new ScaleRelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                llcell.setLayoutParams(llp);
                row.addView(llcell);
                break;
        }
    }

    public final void reloadRecords() {

        // Clearing the old rows first keeps a reload from stacking a second table under the first
        // one.
        ll_cell.removeAllViews();

        records.clear();
        // The floating button stays inactive from here until the callback has refilled records.
        loaded = false;

        DatabaseReference ref = AppHelper.getProgressRecordRef(this);

        // A one-time read of the whole node; later changes made elsewhere show only after the next
        // reload.
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // get PR data
                for (DataSnapshot child : dataSnapshot.getChildren()) {

                    // Records that map to null are only logged and left out, so they take no index
                    // in the map and no row.
                    ProgressRecord record = child.getValue(ProgressRecord.class);

                    if (record != null) {
                        Log.w("getProgressRecord", Strings.newBuilderFrom("key ").append(child.getKey()).append(" is not null").toString());
                        // Each record stores its own database key, which addCell later uses to
                        // build the write paths of its cells.
                        record.setKey(child.getKey());
                        records.put(child.getKey(), record);
                        // get details for each

                        ProgressRecord.PRData dataA = child.child("a").getValue(ProgressRecord.PRData.class);
                        ProgressRecord.PRData dataB = child.child("b").getValue(ProgressRecord.PRData.class);
                        ProgressRecord.PRData dataC = child.child("c").getValue(ProgressRecord.PRData.class);
                        ProgressRecord.PRData dataD = child.child("d").getValue(ProgressRecord.PRData.class);

                        // Each section is also read straight from its child node and replaces the
                        // record's section only when present, and it gets its section letter as
                        // its key.
                        if (dataA != null) {
                            dataA.setKey("a");
                            record.setA(dataA);
                        }

                        if (dataB != null) {
                            dataB.setKey("b");
                            record.setB(dataB);
                        }

                        if (dataC != null) {
                            dataC.setKey("c");
                            record.setC(dataC);
                        }

                        if (dataD != null) {
                            dataD.setKey("d");
                            record.setD(dataD);
                        }
                    } else {
                        Log.w("getProgressRecord", Strings.newBuilderFrom("key ").append(child.getKey()).append(" is null").toString());
                    }
                }

                /* Create entries */
                loaded = true;

                // The loop runs over indexes, not map keys, so it depends on keys being "0" to
                // size-1; with keys "0" and "2" the size is 2, index 1 gets a blank record and "2"
                // gets no row.
                for (int x = 0; x < records.size(); x++) {

                    ProgressRecord record;
                    ScaleLinearLayout rowLayout;

                    // The one-based label shown in the number cell; the zero-based x stays the map
                    // and database key.
                    String key = String.valueOf(x + 1);
                    if (records.containsKey(String.valueOf(x))) {
                        String k = String.valueOf(x);
                        record = records.get(k);

                        if (record != null) {
                            rowLayout = new ScaleLinearLayout(ProgressRecordActivity.this, null);
                        } else {
                            // A mapped null value gets neither a row nor a placeholder.
                            Strings.logWarning("key  -", x, " is null", "chief");
                            continue;
                        }
                    } else {
                        Log.w("chief", "key " + " -" + x + " is not found");
                        // A missing index gets a blank record, which is written to the database
                        // but not put into records, so the loop bound does not change.
                        record = new ProgressRecord(new ProgressRecord.PRData("", ""), new ProgressRecord.PRData("", ""), new ProgressRecord.PRData("", ""), new ProgressRecord.PRData("", ""));

                        record.setKey(String.valueOf(x));

                        DatabaseReference prRef = AppHelper.getProgressRecordRef(ProgressRecordActivity.this).child(String.valueOf(x));

                        prRef.setValue(record);

                        rowLayout = new ScaleLinearLayout(ProgressRecordActivity.this, null);
                        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    }

                    // Cells go in a fixed order: the number first, then criteria and reasons for
                    // a, b, c and d, which sets the column order on screen.
                    ProgressRecordActivity.this.addCell(rowLayout, record, x, key, "srno");

                    ProgressRecordActivity.this.addCell(rowLayout, record, x, "criteria", "a");
                    ProgressRecordActivity.this.addCell(rowLayout, record, x, "reasons", "a");

                    ProgressRecordActivity.this.addCell(rowLayout, record, x, "criteria", "b");
                    ProgressRecordActivity.this.addCell(rowLayout, record, x, "reasons", "b");

                    ProgressRecordActivity.this.addCell(rowLayout, record, x, "criteria", "c");
                    ProgressRecordActivity.this.addCell(rowLayout, record, x, "reasons", "c");

                    ProgressRecordActivity.this.addCell(rowLayout, record, x, "criteria", "d");
                    ProgressRecordActivity.this.addCell(rowLayout, record, x, "reasons", "d");

                    ll_cell.addView(rowLayout);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Every change after the watcher is attached writes the whole current text of the field to
     * ref. There is no batching, so each keystroke is one database write.
     */
    public final void bindCellText(DatabaseReference ref, EditText editText) {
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
        // Skips the reload while an earlier fetch is still pending, such as the one onCreate
        // starts, so only a finished table is rebuilt on return to the screen.
        if (loaded) {
            reloadRecords();
        }
    }
}

/*
 * Builds the progress-notes table on ProgressNotesActivity. First every stored progress record is
 * parsed into activity.records, with its "a" to "d" sub-rows attached under those keys. Then one
 * row per index from 0 to activity.notes.size() - 1 is built from activity.notes. Each row is a
 * vertical container with a horizontal strip of 15 cells and an inflated detail panel that stays
 * hidden until shown and is hidden again by its done button. Indices missing from activity.notes
 * get a default note that is also written to the database.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.util.AppHelper;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.ProgressNotesActivity;
import com.valnozo.totality.R;
import com.valnozo.totality.modal.ProgressNote;
import com.valnozo.totality.modal.ProgressRecord;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class ProgressNotesListener implements ValueEventListener {

    private final ProgressNotesActivity activity;

    public ProgressNotesListener(ProgressNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        for (DataSnapshot ds: snapshot.getChildren()) {
            // Each record that deserializes is keyed by its database key in activity.records; the
            // others are only logged.
            final ProgressRecord data = ds.getValue(ProgressRecord.class);

            if (data != null) {
                Log.w("getProgressRecord", "key " + ds.getKey() + " is not null");
                data.setKey(ds.getKey());
                activity.records.put(ds.getKey(), data);

                // The four sub-rows are read separately, and each present one is tagged with its
                // letter before it is attached to the record. An absent sub-row leaves that slot
                // as the record's own deserialization set it.
                ProgressRecord.PRData rowA = ds.child("a").getValue(ProgressRecord.PRData.class);
                ProgressRecord.PRData rowB = ds.child("b").getValue(ProgressRecord.PRData.class);
                ProgressRecord.PRData rowC = ds.child("c").getValue(ProgressRecord.PRData.class);
                ProgressRecord.PRData rowD = ds.child("d").getValue(ProgressRecord.PRData.class);

                if(rowA != null) {
                    rowA.setKey("a");
                    data.setA(rowA);
                }

                if(rowB != null) {
                    rowB.setKey("b");
                    data.setB(rowB);
                }

                if(rowC != null) {
                    rowC.setKey("c");
                    data.setC(rowC);
                }

                if(rowD != null) {
                    rowD.setKey("d");
                    data.setD(rowD);
                }
            } else {
                Log.w("getProgressRecord", "key " + ds.getKey() + " is null");
            }
        }

        // reloadOnResume is set before the rows are built.
        activity.reloadOnResume = true;
        // The loop covers indices 0 to notes.size() - 1 and looks them up as decimal strings. With
        // 3 notes stored as "0", "1" and "5", indices 0 and 1 are found and index 2 gets a new
        // default note; key "5" gets no row.
        for (int i = 0; i < activity.notes.size(); i++) {
            ScaleLinearLayout llMainCell = null;
            ScaleLinearLayout llCell = null;
            ScaleLinearLayout vChild = null;
            final int key;
            final ProgressNote data;
            if(activity.notes.containsKey(String.valueOf(i))) {
                data = activity.notes.get(String.valueOf(i));
                key = i;

                // A key that maps to null is skipped, so that index has no row.
                if (data == null) {
                    Log.w("chief", "key  -" + i + " is null");
                    continue;
                }

                vChild = new ScaleLinearLayout(activity, null);
                // Each row is a full-width vertical container: the cell strip goes on top and the
                // detail panel below it.
                vChild.setLayoutParams(new ScaleLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                vChild.setOrientation(LinearLayout.VERTICAL);
                llCell = (ScaleLinearLayout) activity.inflater.inflate(R.layout.item_progress_note, null);
                Button btn_done = (Button)llCell.findViewById(R.id.btn_done);
                // The done button in the detail panel hides that panel again, and the panel starts
                // hidden.
                btn_done.setOnClickListener(new HideOnClickListener(activity, llCell));
                llCell.setVisibility(View.GONE);
                llMainCell = new ScaleLinearLayout(activity, null);

                activity.addCell(llMainCell, llCell, data, key, 0, String.valueOf(key + 1), "srno");
            } else {
                Log.w("chief", "key  -" + i + " is not found");
                // A missing index gets a note whose second field is "A" and whose other fields are
                // empty, keyed by the index and saved under that index on the progress-notes node.
                data = new ProgressNote("","A","","","","","","","","","","","");
                key = i;
                data.setKey(String.valueOf(i));
                final DatabaseReference noteRef =
                        AppHelper.getProgressNotesRef(activity).child(String.valueOf(i));
                noteRef.setValue(data);

                vChild = new ScaleLinearLayout(activity, null);
                vChild.setLayoutParams(new ScaleLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                vChild.setOrientation(LinearLayout.VERTICAL);
                llMainCell = new ScaleLinearLayout(activity, null);
                // Only newly created rows set the cell strip to horizontal explicitly.
                llMainCell.setOrientation(LinearLayout.HORIZONTAL);
                llCell = (ScaleLinearLayout) activity.inflater.inflate(R.layout.item_progress_note, null);
                Button btn_done = (Button)llCell.findViewById(R.id.btn_done);
                btn_done.setOnClickListener(new HideLayoutClickListener(activity, llCell));
                llCell.setVisibility(View.GONE);
                activity.addCell(llMainCell, llCell, data, key, 0, String.valueOf(key + 1), "srno");
            }

            // Column order: date, criteria, s2 to s10, then s1 at column 12, interpretation, and
            // prescription as a plain input. Each cell also gets the detail panel.
            activity.addCell(llMainCell, llCell, data, key, 1, "date", "date");
            activity.addCell(llMainCell, llCell, data, key, 2, "criteria", "criteria");
            activity.addCell(llMainCell, llCell, data, key, 3, "s2", "symptom");
            activity.addCell(llMainCell, llCell, data, key, 4, "s3", "symptom");
            activity.addCell(llMainCell, llCell, data, key, 5, "s4", "symptom");
            activity.addCell(llMainCell, llCell, data, key, 6, "s5", "symptom");
            activity.addCell(llMainCell, llCell, data, key, 7, "s6", "symptom");
            activity.addCell(llMainCell, llCell, data, key, 8, "s7", "symptom");
            activity.addCell(llMainCell, llCell, data, key, 9, "s8", "symptom");
            activity.addCell(llMainCell, llCell, data, key, 10, "s9", "symptom");
            activity.addCell(llMainCell, llCell, data, key, 11, "s10", "symptom");
            activity.addCell(llMainCell, llCell, data, key, 12, "s1", "symptom");
            activity.addCell(llMainCell, llCell, data, key, 13, "interpretation", "interpretation");
            activity.addCell(llMainCell, llCell, data, key, 14, "prescription", "input");

            // The strip is added before the panel so the panel appears under its row.
            vChild.addView(llMainCell);
            vChild.addView(llCell);
            activity.ll_cell.addView(vChild);
        }
    }
}

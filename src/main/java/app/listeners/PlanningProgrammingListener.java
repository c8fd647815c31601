/*
 * Fills PlanningAndProgrammingActivity's table of 16 planning rows. First every stored child is
 * copied into activity.programmings by key. Then keys "0" to "15" are walked in order. Missing
 * keys get an empty record that is also written to the database. Each row receives four cells
 * through activity.addCell before it is appended to activity.ll_cell.
 */
package app.listeners;

import android.util.Log;
import android.widget.LinearLayout;

import app.util.AppHelper;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.PlanningAndProgrammingActivity;
import com.valnozo.totality.modal.PlanningProgramming;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class PlanningProgrammingListener implements ValueEventListener {

    private final PlanningAndProgrammingActivity activity;

    public PlanningProgrammingListener(PlanningAndProgrammingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Children that do not deserialize are logged and left out of the map, so their row index
        // counts as missing below.
        for (DataSnapshot ds: snapshot.getChildren()) {
            final PlanningProgramming data = ds.getValue(PlanningProgramming.class);

            if (data != null) {
                Log.w("getPlanningProgramming", "key " + ds.getKey() + " is not null");
                data.setKey(ds.getKey());
                // Records are stored by their database key, and the row loop below looks them up
                // by the decimal index string.
                activity.programmings.put(ds.getKey(), data);
            } else {
                Log.w("getPlanningProgramming", "key " + ds.getKey() + " is null");
            }
        }

        // The loaded flag is set before the rows are built.
        activity.loaded = true;
        // The table always has 16 rows, keys "0" to "15", whatever is stored; keys outside that
        // range stay in the map but get no row.
        for (int i = 0; i < 16; i++) {
            ScaleLinearLayout vChild = null;
            final int key;
            final PlanningProgramming data;
            if(activity.programmings.containsKey(String.valueOf(i))) {
                data = activity.programmings.get(String.valueOf(i));
                key = i;

                // A key present with a null value gets no row at all, so that row is missing from
                // the table.
                if (data == null) {
                    Log.w("chief", "key  -" + i + " is null");
                    continue;
                }

                vChild = new ScaleLinearLayout(activity, null);
            } else {
                Log.w("chief", "key  -" + i + " is not found");
                // A missing row is created with three empty strings and its index as key, then
                // saved under the same index on the planning node, so it will be found on the next
                // load.
                data = new PlanningProgramming("","","");
                key = i;
                data.setKey(String.valueOf(i));
                final DatabaseReference refPlanning =
                        AppHelper.getPlanningAndProgrammingRef(activity).child(String.valueOf(i));
                refPlanning.setValue(data);

                vChild = new ScaleLinearLayout(activity, null);
                vChild.setOrientation(LinearLayout.HORIZONTAL);
            }

            // Column 0 shows the 1-based serial number (key 0 shows "1"). Columns 1 to 3 are input
            // cells for reasons, potency and repetition.
            activity.addCell(vChild, data, key, 0, String.valueOf(key + 1), "srno");
            activity.addCell(vChild, data, key, 1, "reasons", "input");
            activity.addCell(vChild, data, key, 2, "potency", "input");
            activity.addCell(vChild, data, key, 3, "repetition", "input");

            activity.ll_cell.addView(vChild);
        }
    }
}

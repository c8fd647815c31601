/*
 * Turns a database snapshot of LST entries into LST objects and draws them as nine-column rows in
 * LSTActivity. Each child becomes an LST keyed by its snapshot key. Its first readable event, its
 * family, society and work life-space nodes, and its charExp, causeAggAme and attribute lists are
 * then attached in turn. List entries that cannot be read or that lack a record key are deleted
 * from the database during loading. Only enough entries to fill six rows are kept in
 * activity.rows, and each kept row is rendered through addCell and appended to ll_cell.
 */
package app.listeners;

import android.util.Log;

import app.text.Strings;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.LSTActivity;
import com.valnozo.totality.modal.LST;

public class LstLoadCallback implements ValueEventListener {
    public final LSTActivity activity;

    public LstLoadCallback(LSTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Children whose value cannot be mapped to LST are logged and skipped, so they never reach
        // the table.
        for (DataSnapshot ds : snapshot.getChildren()) {
            LST lst = ds.getValue(LST.class);
            if (lst != null) {
                Log.w("lst", Strings.newBuilderFrom("lst ").append(ds.getKey())
                        .append(" is not null").toString());
                lst.setLstKey(ds.getKey());
            } else {
                Log.w("lst", Strings.newBuilderFrom("lst ").append(ds.getKey())
                        .append(" is null").toString());
                continue;
            }
            if (ds.child("event").exists()) {
                // Only the first event child that maps to LstData is used; the loop stops there
                // even when more children exist.
                for (DataSnapshot dse : ds.child("event").getChildren()) {
                    LST.LstData lste = dse.getValue(LST.LstData.class);
                    if (lste != null) {
                        lste.setLstDataKey(dse.getKey());
                        lst.setEvent(lste);
                        break;
                    }
                }
            }
            if (ds.child("lifeSpace").exists()) {
                // The three life-space slots are read by fixed names and stored in the LST's map
                // under those same names; a missing or unreadable slot is simply not put.
                if (ds.child("lifeSpace").child("family").exists()) {
                    LST.LstLifeSpace lstLifeSpace =
                            ds.child("lifeSpace").child("family").getValue(LST.LstLifeSpace.class);
                    if (lstLifeSpace != null) {
                        lstLifeSpace.setLstLifeSpaceKey("family");
                        lst.getLifeSpace().put("family", lstLifeSpace);
                    }
                }
                if (ds.child("lifeSpace").child("society").exists()) {
                    LST.LstLifeSpace lstLifeSpace =
                            ds.child("lifeSpace").child("society").getValue(LST.LstLifeSpace.class);
                    if (lstLifeSpace != null) {
                        lstLifeSpace.setLstLifeSpaceKey("society");
                        lst.getLifeSpace().put("society", lstLifeSpace);
                    }
                }
                if (ds.child("lifeSpace").child("work").exists()) {
                    LST.LstLifeSpace lstLifeSpace =
                            ds.child("lifeSpace").child("work").getValue(LST.LstLifeSpace.class);
                    if (lstLifeSpace != null) {
                        lstLifeSpace.setLstLifeSpaceKey("work");
                        lst.getLifeSpace().put("work", lstLifeSpace);
                    }
                }
            }
            if (ds.child("charExp").exists()) {
                for (DataSnapshot dse : ds.child("charExp").getChildren()) {
                    LST.LstData lste = dse.getValue(LST.LstData.class);
                    // An entry without a record key is handled like an unreadable one, and its
                    // node is removed from the database; causeAggAme and attribute below follow
                    // the same rule.
                    if (lste != null && lste.getRecordKey() != null) {
                        lste.setLstDataKey(dse.getKey());
                        lst.getCharExp().add(lste);
                    } else {
                        dse.getRef().removeValue();
                    }
                }
            }
            if (ds.child("causeAggAme").exists()) {
                for (DataSnapshot dse : ds.child("causeAggAme").getChildren()) {
                    LST.LstData lste = dse.getValue(LST.LstData.class);
                    if (lste != null && lste.getRecordKey() != null) {
                        lste.setLstDataKey(dse.getKey());
                        lst.getCauseAggAme().add(lste);
                    } else {
                        dse.getRef().removeValue();
                    }
                }
            }
            if (ds.child("attribute").exists()) {
                for (DataSnapshot dse : ds.child("attribute").getChildren()) {
                    LST.LstData lste = dse.getValue(LST.LstData.class);
                    if (lste != null && lste.getRecordKey() != null) {
                        lste.setLstDataKey(dse.getKey());
                        lst.getAttribute().add(lste);
                    } else {
                        dse.getRef().removeValue();
                    }
                }
            }
            // The cap counts every row already in activity.rows, so if 4 are present only 2 more
            // are added; later entries are still parsed, and still pruned, but not kept.
            if (activity.rows.size() < 6) {
                activity.rows.add(lst);
            }
        }
        activity.reloadPending = true;
        int i;
        // Every row in the list is drawn, not only those added by this call. Each row is one
        // layout of nine cells, indexed 0 to 8, and cell 0 shows the 1-based row number, so row
        // index 2 shows "3".
        for (i = 0; i < activity.rows.size(); i++) {

            LST lst = activity.rows.get(i);
            ScaleLinearLayout layout = new ScaleLinearLayout(activity, null);
            activity.addCell(layout, lst, i, 0, String.valueOf(i + 1), "srno");
            activity.addCell(layout, lst, i, 1, "Event / Keyword", "data");
            activity.addCell(layout, lst, i, 2, "Onset", "input");
            activity.addCell(layout, lst, i, 3, "Duration", "input");
            activity.addCell(layout, lst, i, 4, "life-space", "life-space");
            activity.addCell(layout, lst, i, 5, "Characteristics &\nExpression", "data");
            activity.addCell(layout, lst, i, 6, "Cause & Aggravation &\nAmelioration", "data");
            activity.addCell(layout, lst, i, 7, "Attributes", "data");
            activity.addCell(layout, lst, i, 8, "Interpretation", "interpretation");
            activity.ll_cell.addView(layout);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}

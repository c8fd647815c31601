/*
 * Second step of the grid load. It appends each column from the snapshot, reports them, and
 * rebuilds state.cells as one list of empty CICell objects per row, with one entry per column. It
 * then starts the applied-filter read that leads to FilterApplyCallback and CaseGridUpdater.
 * state.rows must already hold the rows, since the grid is sized from it.
 */
package app.util;

import com.valnozo.totality.modal.CICell;
import com.valnozo.totality.modal.CIColumn;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class ColumnLoadCallback implements ValueEventListener {

    public final CIController state;

    public ColumnLoadCallback(CIController ciController) {
        state = ciController;
    }

    @Override
    public void onDataChange(DataSnapshot data) {
        for (DataSnapshot postSnapshot : data.getChildren()) {
            CIColumn column = postSnapshot.getValue(CIColumn.class);

            if (column != null) {
                column.setColKey(postSnapshot.getKey());
                state.columns.add(column);
            }
        }

        state.listener.onColumnsLoaded(state.columns);
        //set cell for table
        state.cells.clear();
        // With three rows and four columns this builds cells[0..2][0..3]; CaseGridUpdater indexes
        // cells[row][column] by these same positions.
        for (int i = 0; i < state.rows.size(); i++) {
            ArrayList<CICell> tempList = new ArrayList<>(state.columns.size());
            for (int j = 0; j < state.columns.size(); j++)
                tempList.add(new CICell());
            state.cells.add(i, tempList);
        }

        // Chained here so that the filter and cases are read only after the grid exists.
        AppHelper.getAppliedFilterRef(state.context).addListenerForSingleValueEvent(new FilterApplyCallback(state));
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}

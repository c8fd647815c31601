/*
 * Holds the state of a grid of rows, columns, cases and cells, and reports each loading stage to a
 * CIView. loadRowsAndColumns empties rows, signals loading, then reads the row nodes under "ci"
 * once, ordered by position. Only after rows are delivered does it clear columns, call onReset and
 * start the column read, which a ColumnLoadCallback bound to this controller receives. Because
 * that callback gets the controller itself, it can reach these public lists and fields.
 */
package app.util;

import android.content.Context;

import com.valnozo.totality.modal.AppliedFilter;
import com.valnozo.totality.modal.CICell;
import com.valnozo.totality.modal.CIColumn;
import com.valnozo.totality.modal.CIRow;
import com.valnozo.totality.modal.Case;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class CIController {

    // View
    public CIView listener;
    public Context context;

    // Data Objects
    public List<CIRow> rows = new ArrayList<>();
    public List<CIColumn> columns = new ArrayList<>();
    public List<Case> cases = new ArrayList<>();

    public StringList caseKeys = new StringList();
    public List<List<CICell>> cells = new ArrayList<>();

    public int[][] dimensions = new int[2][4];

    public AppliedFilter appliedFilter = null;

    /**
     * cases and caseKeys must stay in the same order, because a key's position in caseKeys is used
     * as the index into cases. An unknown key returns null.
     */
    public Case getCaseByKey(String caseKey) {

        boolean isValid = caseKeys.indexOf(caseKey) >= 0;

        if (isValid) {
            return cases.get(caseKeys.indexOf(caseKey));
        }
        return null;
    }

    public CIController(Context context, CIView listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadRowsAndColumns() {

        rows.clear();
        listener.onRowsLoading();

        AppHelper.ciRef.child("row")
                .orderByChild("position")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        // Children arrive ordered by position. Each row keeps its database key,
                        // and a child that maps to a null CIRow is skipped.
                        for (DataSnapshot rowSnapshot : snapshot.getChildren()) {
                            CIRow row = rowSnapshot.getValue(CIRow.class);

                            if (row != null) {
                                row.setRowKey(rowSnapshot.getKey());
                                rows.add(row);
                            }
                        }

                        listener.onRowsLoaded(rows);
                        columns.clear();
                        listener.onReset();

                        AppHelper.ciRef.child("column")
                                .orderByChild("position")
                                .addListenerForSingleValueEvent(new ColumnLoadCallback(CIController.this));
                    }

                    // A cancelled row read never calls onRowsLoaded and never starts the column
                    // read.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    public interface CIView {

        void onRowsLoaded(List<CIRow> rows);

        void onReset();

        void onColumnsLoaded(List<CIColumn> columns);

        void onCasesLoaded(List<Case> cases);

        void onCellsLoaded(List<List<CICell>> cells, int[][] dimensions);

        void onRowsLoading();

        void onColumnsLoading();

        void onUpdated();
    }

}

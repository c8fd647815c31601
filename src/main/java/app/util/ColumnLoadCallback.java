package app.util;

import com.valnozo.totality.modal.CICell;
import com.valnozo.totality.modal.CIColumn;

import java.util.ArrayList;

public class ColumnLoadCallback implements b.k.c.o.s {

    public final CIController state;

    public ColumnLoadCallback(CIController ciController) {
        state = ciController;
    }

    @Override
    public void p(b.k.c.o.b_2 data) {
        for (b.k.c.o.b_2 postSnapshot : data.c()) {
            CIColumn column = b.k.c.o.w.a1.p.a.b(postSnapshot.a_5.c.getValue(), CIColumn.class);

            if (column != null) {
                column.setColKey(postSnapshot.e());
                state.columns.add(column);
            }
        }

        state.listener.setColumns(state.columns);
        //set cell for table
        state.cells.clear();
        for (int i = 0; i < state.rows.size(); i++) {
            ArrayList<CICell> tempList = new ArrayList<>(state.columns.size());
            for (int j = 0; j < state.columns.size(); j++)
                tempList.add(new CICell());
            state.cells.add(i, tempList);
        }

        AppHelper.getAppliedFilterRef(state.context).b(new FilterApplyCallback(state));
    }

    @Override
    public void n(b.k.c.o.c databaseError) {

    }
}

package app.util;

import android.content.Context;

import com.valnozo.totality.modal.AppliedFilter;
import com.valnozo.totality.modal.CICell;
import com.valnozo.totality.modal.CIColumn;
import com.valnozo.totality.modal.CIRow;
import com.valnozo.totality.modal.Case;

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

    public Case getCaseByKey(String caseType) {

        boolean isValid = caseKeys.indexOf(caseType) >= 0;

        if (isValid) {
            return cases.get(caseKeys.indexOf(caseType));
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

        AppHelper.ciRef.o("row")
                .h("position")
                .b(new b.k.c.o.s() {
                    @Override
                    public void p(b.k.c.o.b_2 snapshot) {

                        for (b.k.c.o.b_2 rowSnapshot : snapshot.c()) {
                            CIRow row = b.k.c.o.w.a1.p.a.b(rowSnapshot.a_5.c.getValue(), CIRow.class);

                            if (row != null) {
                                row.setRowKey(rowSnapshot.e());
                                rows.add(row);
                            }
                        }

                        listener.onRowsLoaded(rows);
                        columns.clear();
                        listener.onReset();

                        AppHelper.ciRef.o("column")
                                .h("position")
                                .b(new ColumnsLoadListener(CIController.this));
                    }

                    @Override
                    public void n(b.k.c.o.c databaseError) {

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

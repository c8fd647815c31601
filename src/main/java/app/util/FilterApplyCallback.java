package app.util;

import com.valnozo.totality.modal.AppliedFilter;

public class FilterApplyCallback implements b.k.c.o.s {

    public final CIController state;

    public FilterApplyCallback(CIController ciController) {
        state = ciController;
    }

    @Override
    public void p(b.k.c.o.b_2 dataSnapshot) {
        if (dataSnapshot.b())
            state.appliedFilter = b.k.c.o.w.a1.p.a.b(dataSnapshot.a_5.c.getValue(), AppliedFilter.class);

        state.cases.clear();
        state.caseKeys.clear();
        state.listener.clearCases();
        AppHelper.getCasesRef(state.context).b(new CaseGridUpdater(state));
    }

    @Override
    public void n(b.k.c.o.c databaseError) {

    }
}

/*
 * Third step of the grid load. It stores the applied filter when one exists, empties the case
 * lists and notifies the listener. It then starts the cases read handled by CaseGridUpdater. The
 * clearing must come first because CaseGridUpdater only appends.
 */
package app.util;

import com.valnozo.totality.modal.AppliedFilter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class FilterApplyCallback implements ValueEventListener {

    public final CIController state;

    public FilterApplyCallback(CIController ciController) {
        state = ciController;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // With no snapshot, appliedFilter keeps its previous value.
        if (dataSnapshot.exists())
            state.appliedFilter = dataSnapshot.getValue(AppliedFilter.class);

        state.cases.clear();
        state.caseKeys.clear();
        state.listener.onUpdated();
        AppHelper.getCasesRef(state.context).addListenerForSingleValueEvent(new CaseGridUpdater(state));
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}

/*
 * Loads the EET record into the activity and marks it as existing when present. It then either
 * applies cached cases or triggers a fresh list fetch.
 */
package app.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.valnozo.totality.EETActivity;
import com.valnozo.totality.modal.EET;

public class EetFetchListener implements ValueEventListener {

    public final EETActivity activity;
    public final boolean fromCache;

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            activity.eet = dataSnapshot.getValue(EET.class);
            // getValue can yield null, so the flag is set only on a real object.
            if (activity.eet != null) {
                activity.eet.setExist(true);
            }
        }
        // Cached cases are applied only when requested and a repository exists. In every other
        // case, including a null repository, fetchLstData runs.
        if (fromCache) {
            if (activity.caseRepository != null) {
                activity.applyCases(activity.caseRepository.cases);
                return;
            }
        }
        activity.fetchLstData();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    public EetFetchListener(EETActivity activity, boolean fromCache) {
        this.activity = activity;
        this.fromCache = fromCache;
    }
}

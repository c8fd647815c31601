/*
 * Filters child events by key before FirebaseArray sees them, so no excluded child is ever stored,
 * changed or moved here. When an event's predecessor key is excluded, it is replaced with null,
 * because that child is not in this list and cannot serve as an anchor. Null tells the parent that
 * the child has no predecessor. Keys added to excluded later only affect events that arrive
 * afterwards.
 */
package app.util;

import com.firebase.ui.database.FirebaseArray;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;

import java.util.HashSet;
import java.util.Set;

// Snapshot list that ignores children whose keys are in the excluded set
public class ExcludingCaseList extends FirebaseArray {

    public Set<String> excluded = new HashSet<>();

    public ExcludingCaseList(Query ref, SnapshotParser parser) {
        super(ref,parser);
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChild) {
        if (!this.excluded.contains(snapshot.getKey())) {
            if (this.excluded.contains(previousChild))
                previousChild=null;

            super.onChildAdded(snapshot,previousChild);
        }

    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChild) {
        if (!this.excluded.contains(snapshot.getKey())) {
            if (this.excluded.contains(previousChild))
                previousChild=null;

            super.onChildChanged(snapshot, previousChild);
        }
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        // Removals of excluded keys are dropped too, matching the adds that were never passed on.
        if (!this.excluded.contains(snapshot.getKey())) {
            super.onChildRemoved(snapshot);
        }
    }
    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChild) {
        if (!this.excluded.contains(snapshot.getKey())) {
            if (this.excluded.contains(previousChild))
                previousChild=null;

            super.onChildMoved(snapshot, previousChild);
        }
    }
}

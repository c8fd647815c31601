/*
 * Turns each snapshot into an AppliedFilter for a FirebaseUI list. Before mapping, it logs a
 * warning with the node key and its "filter" child. The constructor takes the fragment but keeps
 * no reference to it.
 */
package app.patient;

import android.util.Log;

import app.text.Strings;

import com.valnozo.totality.fragment.FilterFragment;
import com.valnozo.totality.modal.AppliedFilter;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;

public class FilterParser implements SnapshotParser {
    public FilterParser(FilterFragment filterFragment) {
    }

    @Override
    public Object parseSnapshot(Object o) {
        DataSnapshot dataSnapshot = (DataSnapshot) o;
        // The "filter" child is read only for the log line. The returned object is mapped from the
        // whole snapshot.
        String filter = (String) dataSnapshot.child("filter").getValue();
        Log.w("vfilter", Strings.newBuilderFrom("key - ").append(dataSnapshot.getKey()).append("  filter - ").append(filter).toString());
        return (AppliedFilter) dataSnapshot.getValue(AppliedFilter.class);
    }
}

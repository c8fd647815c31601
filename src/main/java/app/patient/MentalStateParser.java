/*
 * Maps each mental-state child to a PAPEntry, logs its key as a warning, and stamps the key on the
 * entry. When the mapping yields null, null is returned as is. The constructor keeps no reference
 * to the fragment.
 */
package app.patient;

import android.util.Log;

import app.text.Strings;

import com.valnozo.totality.fragment.LSTFragment;
import com.valnozo.totality.modal.PAPEntry;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;

public class MentalStateParser implements SnapshotParser {
    public MentalStateParser(LSTFragment lstFragment) {
    }

    @Override
    public Object parseSnapshot(Object o) {
        DataSnapshot dataSnapshot = (DataSnapshot) o;
        Log.w("mental state", Strings.newBuilderFrom("ms key ").append(dataSnapshot.getKey()).toString());
        PAPEntry entry = dataSnapshot.getValue(PAPEntry.class);
        // The key is stamped only when mapping produced an entry, which avoids calling a method on
        // null.
        if (entry != null) {
            Log.w("mental state", Strings.newBuilderFrom("ms key ").append(dataSnapshot.getKey()).toString());
            entry.setKey(dataSnapshot.getKey());
        }
        return entry;
    }
}

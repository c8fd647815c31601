package app.listeners;

import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;

import com.valnozo.totality.CaseRecordActivity;
import com.valnozo.totality.modal.PAPEntry;

/**
 * Maps a PAP entry and copies its database key onto it. Null when the snapshot holds no value.
 */
public class PapEntryMapper implements SnapshotParser<PAPEntry> {

    @Override
    public PAPEntry parseSnapshot(DataSnapshot snapshot) {
        PAPEntry entry = snapshot.getValue(PAPEntry.class);
        if (entry != null) {
            entry.setKey(snapshot.getKey());
        }
        return entry;
    }

    public PapEntryMapper(CaseRecordActivity activity) {
    }
}

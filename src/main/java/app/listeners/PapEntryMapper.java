package app.listeners;

import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;

import com.valnozo.totality.CaseRecordActivity;
import com.valnozo.totality.modal.PAPEntry;

public class PapEntryMapper implements SnapshotParser<PAPEntry> {

    @Override
    public PAPEntry parseSnapshot(DataSnapshot obj) {
        DataSnapshot snapshot = obj;
        PAPEntry urlEntry = (PAPEntry) snapshot.getValue(PAPEntry.class);
        if (urlEntry != null) {
            urlEntry.setKey(snapshot.getKey());
        }
        return urlEntry;
    }

    public PapEntryMapper(CaseRecordActivity activity) {
    }
}

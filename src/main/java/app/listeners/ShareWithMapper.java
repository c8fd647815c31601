/*
 * Builds a ShareWith from a FirebaseUI snapshot and stores the snapshot key in its shareWith
 * field.
 */
package app.listeners;

import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;

import com.valnozo.totality.SharePatientActivity;
import com.valnozo.totality.modal.ShareWith;

public class ShareWithMapper implements SnapshotParser<ShareWith> {
    public ShareWithMapper(SharePatientActivity sharePatientActivity) {

    }

    @Override
    public ShareWith parseSnapshot(DataSnapshot dataSnapshot) {
        ShareWith shareWith = dataSnapshot.getValue(ShareWith.class);
        // The stored value does not carry its key, so the key is copied in after parsing.
        shareWith.setShareWith(dataSnapshot.getKey());
        return shareWith;
    }
}

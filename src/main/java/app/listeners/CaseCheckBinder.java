/*
 * Reacts to a database value event for a case record. When the snapshot exists and maps to a Case,
 * it ticks the given checkbox; otherwise it writes an empty string under the complaint node's
 * caseKey child. Either way it sets the first slot of the shared loaded array, so the caller can
 * tell that the initial state has arrived.
 */
package app.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import com.valnozo.totality.ChiefComplaintActivity;
import com.valnozo.totality.modal.Case;
import com.google.android.material.checkbox.MaterialCheckBox;

public class CaseCheckBinder implements ValueEventListener {
    public final MaterialCheckBox checkBox;
    public final DatabaseReference complaintRef;
    /**
     * One-element array shared with the caller, so the flag set here is visible to whoever passed
     * it in.
     */
    public final boolean[] loaded;

    public CaseCheckBinder(ChiefComplaintActivity activity, MaterialCheckBox checkBox, DatabaseReference complaintRef, boolean[] loaded) {
        this.checkBox = checkBox;
        this.complaintRef = complaintRef;
        this.loaded = loaded;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // An existing node that cannot be mapped to a Case still takes the else branch, just like
        // a missing node.
        if (snapshot.exists() && snapshot.getValue(Case.class) != null) {
            checkBox.setChecked(true);
        } else {
            // store an empty case key
            DatabaseReference keyRef = complaintRef.child("caseKey");
            keyRef.setValue("");
        }
        loaded[0] = true;
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}

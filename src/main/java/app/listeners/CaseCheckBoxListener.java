/*
 * Reacts to the first read of a case node. A value that maps to Case ticks the checkbox; otherwise
 * the "caseKey" child of dataRef is set to an empty string. Either way it sets loaded[0], a
 * one-slot array shared with the caller, so the caller can tell the read has finished.
 */
package app.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import com.valnozo.totality.AssociateComplaintActivity;
import com.valnozo.totality.modal.Case;
import com.google.android.material.checkbox.MaterialCheckBox;

public class CaseCheckBoxListener implements ValueEventListener {

        private final MaterialCheckBox checkBox;
        private final DatabaseReference dataRef;
        private final boolean[] loaded;

        public CaseCheckBoxListener(AssociateComplaintActivity activity, MaterialCheckBox cb, DatabaseReference mDataRef, boolean[] loaded) {
            this.checkBox = cb;
            this.dataRef = mDataRef;
            this.loaded = loaded;
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // The box is only ever ticked here, never unticked, so when no case maps it keeps its
            // earlier state while the stored key is blanked.
            if (dataSnapshot.exists()
                    && dataSnapshot.getValue(Case.class) != null) {
                checkBox.setChecked(true);
            } else {
                DatabaseReference caseKeyRef = dataRef.child("caseKey");
                caseKeyRef.setValue("");
            }
            // Set after both branches, so the flag turns true even when the key had to be cleared.
            loaded[0] = true;
        }

        @Override
        public void onCancelled(DatabaseError error) {

        }

    }

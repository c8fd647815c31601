/*
 * Prefills the interpretation fragment's keyword field with the title of the LstLifeSpace read
 * from a snapshot. Any failed check leaves the field's current text unchanged.
 */
package app.patient;

import android.text.TextUtils;

import com.valnozo.totality.fragment.InterpretationFragment;
import com.valnozo.totality.modal.LST;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class InterpretationKeywordListener implements ValueEventListener {
    public final InterpretationFragment fragment;

    public InterpretationKeywordListener(InterpretationFragment interpretationFragment) {
        this.fragment = interpretationFragment;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        LST.LstLifeSpace lstLifeSpace;
        // The conditions are checked left to right. Mapping happens only once the node exists and
        // has children, and the title must be non-empty before the text is replaced.
        if (dataSnapshot.exists() && dataSnapshot.hasChildren() && (lstLifeSpace = dataSnapshot.getValue(LST.LstLifeSpace.class)) != null && !TextUtils.isEmpty(lstLifeSpace.getTitle())) {
            this.fragment.et_keyword.setText(lstLifeSpace.getTitle());
        }
    }

    @Override
    public void onCancelled(final DatabaseError databaseError) {
    }
}

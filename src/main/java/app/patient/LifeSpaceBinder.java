/*
 * Fills the life-space form from one snapshot: the family, society and work children map onto
 * keyword and description field pairs 1, 2 and 3, each parsed as an LstLifeSpace.
 */
package app.patient;

import android.text.TextUtils;

import com.valnozo.totality.fragment.LifeSpaceFragment;
import com.valnozo.totality.modal.LST;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class LifeSpaceBinder implements ValueEventListener {
    public final LifeSpaceFragment fragment;

    public LifeSpaceBinder(LifeSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A missing snapshot, a missing child or an unparsable value leaves the matching fields
        // showing what they already show.
        if (dataSnapshot.exists()) {
            if (dataSnapshot.child("family").exists()) {
                LST.LstLifeSpace value = dataSnapshot.child("family").getValue(LST.LstLifeSpace.class);
                if (value != null) {
                    // Each field is set only for a non-empty value, so a stored empty title or
                    // content never clears text already in the field; title and content are
                    // checked independently.
                    if (!TextUtils.isEmpty(value.getTitle()))
                        fragment.et_keyword_1.setText(value.getTitle());
                    if (!TextUtils.isEmpty(value.getContent()))
                        fragment.et_desc_1.setText(value.getContent());
                }
            }
            // Same handling as family, written to the second pair of fields.
            if (dataSnapshot.child("society").exists()) {
                LST.LstLifeSpace value = dataSnapshot.child("society").getValue(LST.LstLifeSpace.class);
                if (value != null) {
                    if (!TextUtils.isEmpty(value.getTitle()))
                        fragment.et_keyword_2.setText(value.getTitle());
                    if (!TextUtils.isEmpty(value.getContent()))
                        fragment.et_desc_2.setText(value.getContent());
                }
            }
            // Same handling again, written to the third pair of fields.
            if (dataSnapshot.child("work").exists()) {
                LST.LstLifeSpace value = dataSnapshot.child("work").getValue(LST.LstLifeSpace.class);
                if (value != null) {
                    if (!TextUtils.isEmpty(value.getTitle()))
                        fragment.et_keyword_3.setText(value.getTitle());
                    if (!TextUtils.isEmpty(value.getContent()))
                        fragment.et_desc_3.setText(value.getContent());
                }
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}

/*
 * Reads the list of LST entries and, for each entry that has a "lifeSpace" child, passes its
 * family, society and work parts to MentalStateActivity.addLifeSpace. The parts are added in that
 * order. The 1-based position of the entry in the snapshot goes along with each call.
 */
package app.listeners;

import android.text.TextUtils;

import com.valnozo.totality.MentalStateActivity;
import com.valnozo.totality.modal.LST;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class LifeSpaceListener implements ValueEventListener {

    private final MentalStateActivity activity;

    public LifeSpaceListener(MentalStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot ds) {
        // With no stored entries nothing is added.
        if (!ds.exists()) {
            return;
        }

        // j counts every child, including those without "lifeSpace", so positions follow the
        // snapshot: if the second of three entries has no life-space data, the third is still
        // reported as 3.
        int j = 0;
        for (DataSnapshot child: ds.getChildren()) {
            j++;

            if (child.child("lifeSpace").exists()) {
                if (child.child("lifeSpace").child("family").exists()) {
                    // Each of the three keys is deserialized only if it exists. A null result
                    // skips that key, and an empty or missing title is sent as "".
                    final LST.LstLifeSpace data = child.child("lifeSpace").child("family").getValue(LST.LstLifeSpace.class);
                    if (data != null) {
                        // The model is tagged with the key it was read from before its title is
                        // used.
                        data.setLstLifeSpaceKey("family");
                        if(!TextUtils.isEmpty(data.getTitle())) {
                            MentalStateActivity.addLifeSpace(activity, "family", data.getTitle(), j);
                        } else {
                            MentalStateActivity.addLifeSpace(activity, "family", "", j);
                        }
                    }
                }

                if (child.child("lifeSpace").child("society").exists()) {
                    final LST.LstLifeSpace data = child.child("lifeSpace").child("society").getValue(LST.LstLifeSpace.class);
                    if (data != null) {
                        data.setLstLifeSpaceKey("society");
                        if(!TextUtils.isEmpty(data.getTitle())) {
                            MentalStateActivity.addLifeSpace(activity, "society", data.getTitle(), j);
                        } else {
                            MentalStateActivity.addLifeSpace(activity, "society", "", j);
                        }
                    }
                }

                if (child.child("lifeSpace").child("work").exists()) {
                    final LST.LstLifeSpace data = child.child("lifeSpace").child("work").getValue(LST.LstLifeSpace.class);
                    if (data != null) {
                        data.setLstLifeSpaceKey("work");
                        if(!TextUtils.isEmpty(data.getTitle())) {
                            MentalStateActivity.addLifeSpace(activity, "work", data.getTitle(), j);
                        } else {
                            MentalStateActivity.addLifeSpace(activity, "work", "", j);
                        }
                    }
                }
            }
        }
    }
}

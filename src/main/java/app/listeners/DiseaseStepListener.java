/*
 * Resolves one step of a case's step paths and then moves on, so instances chain from step to
 * step. Each instance reads the node named keyParts[1] and stores a Step in activity.stepMap at
 * its index. It then either opens step index + 1 or, at the second-to-last path, sets
 * activity.stepPath to the last path and calls navigateStep. A missing group node resets the walk
 * through accessReset.
 */
package app.listeners;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.valnozo.totality.DiseaseActivity;
import com.valnozo.totality.modal.Step;

public class DiseaseStepListener implements ValueEventListener {

    public final DiseaseActivity activity;
    public final String[] keyParts;
    public final int index;

    public DiseaseStepListener(DiseaseActivity activity, String[] keyParts, int index) {
        this.activity = activity;
        this.keyParts = keyParts;
        this.index = index;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            String name = (String) dataSnapshot.child(keyParts[1]).child("name").getValue();
            boolean has = false;
            String type = DiseaseActivity.accessGroupTypeForStep(activity, index);
            String nextGroup = "";
            // After step 0 the group type comes from the activity, and when this node lacks that
            // child, has stays false and the chain stops here.
            if (index != 0) {
                if (dataSnapshot.child(keyParts[1]).child(type).exists()) {
                    nextGroup = (String) dataSnapshot.child(keyParts[1]).child(type).getValue();
                    has = true;
                }
            } else {
                // For the first step the type is the step name with spaces removed and lowercased,
                // so "Mental State" becomes "mentalstate".
                type = name.replace(" ", "").toLowerCase();
                nextGroup = (String) dataSnapshot.child(keyParts[1]).child(type).getValue();
                has = true;
            }
            if (has) {
                String key = dataSnapshot.child(keyParts[1]).getKey();
                String group = dataSnapshot.getKey();
                Step step = new Step(0, key, group, type, name, nextGroup);
                Log.w("devlog", "index - " + index +
                        " name - " + name + " group - " + group + " key - " + key);
                activity.stepMap.put(index, step);
                // With five step paths, index 3 is the last one resolved here, and path 4 becomes
                // stepPath instead of being opened.
                if (index == activity.caseData.getStepListData().size() - 2) {
                    activity.stepPath = activity.caseData.getStepListData().get(index + 1);
                    DiseaseActivity.navigateStep(activity, true, true);
                } else {
                    DiseaseActivity.openStep(activity, index + 1);
                }
            }
        } else {
            DiseaseActivity.accessReset(activity);
        }
    }
}

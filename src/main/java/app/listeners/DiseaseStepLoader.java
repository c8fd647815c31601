/*
 * Turns one Firebase step group into Step objects for the disease screen and binds them to the
 * step list. Children are appended to activity.steps, then a new StepListAdapter is built over
 * that list. The adapter also gets either the last entry of the case's saved step list or the
 * activity's current stepPath, chosen by useLastStep.
 */
package app.listeners;

import android.util.Log;

import app.analysis.view.StepListAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.valnozo.totality.DiseaseActivity;
import com.valnozo.totality.R;
import com.valnozo.totality.modal.Step;

public class DiseaseStepLoader implements ValueEventListener {

    public final DiseaseActivity activity;
    /**
     * When true, the adapter's path comes from the last saved step list entry instead of
     * activity.stepPath.
     */
    public final boolean useLastStep;
    /**
     * Child key that, after the first step, names the next group; children lacking it are skipped.
     */
    public final String groupType;

    public DiseaseStepLoader(DiseaseActivity activity, String groupType, boolean useLastStep) {
        this.activity = activity;
        this.groupType = groupType;
        this.useLastStep = useLastStep;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
            String name = (String) postSnapshot.child("name").getValue();
            String nextGroup = "";
            boolean status = true;
            // On the first step the next-group key is derived from the name itself: "Joint Pain"
            // becomes child key "jointpain".
            if (activity.currentStep == 0) {
                nextGroup = (String) postSnapshot.child(name.replace(" ", "").toLowerCase()).getValue();
            } else {
                // After the first step a missing groupType child sets status to false, so that
                // step is left out of the list.
                if (!postSnapshot.child(groupType).exists()) {
                    status = false;
                } else {
                    nextGroup = (String) postSnapshot.child(groupType).getValue();
                }

            }

            if (status) {
                String stepKey = postSnapshot.getKey();
                // The group is the parent snapshot's key, so every step built in one call shares
                // the same group.
                String stepGroup = dataSnapshot.getKey();
                Step step = new Step(0, stepKey, stepGroup, name.toLowerCase(), name, nextGroup);
                Log.w("devlog", "name - " + name + " group - " + stepGroup + " key - " + stepKey);
                // Appends to activity.steps without clearing it first.
                activity.steps.add(step);
            }
        }
        // The adapter is rebuilt on every load. With useLastStep the caseData step list must be
        // non-empty, or size() - 1 gives index -1.
        activity.adapter = new StepListAdapter(activity, R.layout.item_listview, activity.steps, activity, activity.currentStep, useLastStep ? activity.caseData.getStepListData().get(
                activity.caseData.getStepListData().size() - 1
        ) : activity.stepPath);
        activity.lv_step.setAdapter(activity.adapter);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}

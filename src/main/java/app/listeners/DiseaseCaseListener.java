/*
 * Loads a stored case into the disease screen and starts walking its steps: a key-event case
 * rebuilds its steps through loadSteps(true), and any other case opens step 0. When the snapshot
 * holds no case, caseData becomes null and nothing else runs, so the progress dialog is not shown.
 */
package app.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.valnozo.totality.DiseaseActivity;
import com.valnozo.totality.modal.Case;

public class DiseaseCaseListener implements ValueEventListener {

    public final DiseaseActivity activity;

    public DiseaseCaseListener(DiseaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        activity.caseData = dataSnapshot.getValue(Case.class);
        if (activity.caseData!=null) {
            activity.progressDialog.show();
            activity.currentStep = 0;
            activity.stepSelected = true;
            activity.canSave = true;
            if (activity.caseData.isKeyEvent()) {
                activity.loadSteps(true);
            } else {
                DiseaseActivity.openStep(activity, 0);
            }
        }
    }
}

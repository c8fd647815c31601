/*
 * FirebaseUI snapshot parser that turns each snapshot into a Plan and copies the snapshot key into
 * its plan key. A null mapping is returned as null, and the activity argument is unused.
 */
package app.listeners;

import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;

import com.valnozo.totality.PlanActivity;
import com.valnozo.totality.modal.Plan;

public class PlanMapper implements SnapshotParser<Plan> {

    @Override
    public Plan parseSnapshot(DataSnapshot snapshot) {
        Plan plan = snapshot.getValue(Plan.class);
        if (plan != null) {
            plan.setPlanKey(snapshot.getKey());
        }
        return plan;
    }

    public PlanMapper(PlanActivity activity) {
    }
}

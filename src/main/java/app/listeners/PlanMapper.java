package app.listeners;

import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;

import com.valnozo.totality.PlanActivity;
import com.valnozo.totality.modal.Plan;

public class PlanMapper implements SnapshotParser<Plan> {

    @Override
    public Plan parseSnapshot(DataSnapshot obj) {
        DataSnapshot snapshot = obj;
        Plan urlEntry = (Plan) snapshot.getValue(Plan.class);
        if (urlEntry != null) {
            urlEntry.setPlanKey(snapshot.getKey());
        }
        return urlEntry;
    }

    public PlanMapper(PlanActivity activity) {
    }
}

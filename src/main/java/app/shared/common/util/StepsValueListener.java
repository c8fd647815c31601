/*
 * Rebuilds the store's step map and group list from the whole snapshot on every change, then hands
 * the map to the store's listener if one is set. A cancelled read only shows the error message as
 * a short toast.
 */
package app.shared.common.util;

import androidx.annotation.NonNull;

import app.util.AppHelper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valnozo.totality.modal.Step;

/** Fills a StepStore from `steps/{groupKey}/{stepKey}` and tells its listener. */
public class StepsValueListener implements ValueEventListener {

    public final StepStore store;

    public StepsValueListener(StepStore store) {
        this.store = store;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // Both collections are cleared first, so each snapshot replaces the previous contents. A
        // group is still listed when none of its children qualify as steps.
        store.steps.clear();
        store.groups.clear();
        for (DataSnapshot group : dataSnapshot.getChildren()) {
            store.groups.add(group.getKey());
            for (DataSnapshot child : group.getChildren()) {
                // Children without a name field are skipped: they are neither read as a Step nor
                // added to the map.
                if (!child.hasChild("name")) {
                    continue;
                }
                Step step = child.getValue(Step.class);
                step.setKey(child.getKey());
                step.setGroup_key(group.getKey());
                // The map key joins the group and step keys with a dash, so group g1 with step s2
                // gives g1-s2, and equal step keys in different groups stay apart.
                store.steps.put(group.getKey() + "-" + child.getKey(), step);
            }
        }
        if (store.listener != null) {
            store.listener.onStepsLoaded(store.steps);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        AppHelper.showShortToast(store.activity, databaseError.toException().getMessage());

    }
}

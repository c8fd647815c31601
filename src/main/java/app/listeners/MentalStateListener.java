/*
 * Loads the stored mental-state record into MentalStateActivity.currentMentalState and copies its
 * activity, inactivity and dissatisfaction texts into the matching edit fields.
 */
package app.listeners;

import com.valnozo.totality.MentalStateActivity;
import com.valnozo.totality.modal.MentalState;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class MentalStateListener implements ValueEventListener {

    private final MentalStateActivity activity;

    public MentalStateListener(MentalStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    @Override
    public void onDataChange(DataSnapshot ds) {
        // If the node is absent the method returns early, leaving the previous currentMentalState
        // and the field contents unchanged.
        if (!ds.exists()) {
            return;
        }
        // The deserialized record is stored on the activity before the fields are filled, so other
        // activity code can read it. A null result from getValue clears it and leaves the fields
        // as they were.
        activity.currentMentalState = ds.getValue(MentalState.class);
        if (activity.currentMentalState != null) {
            // setTextIfNotEmpty is used for each field, so empty stored values do not overwrite
            // what is already shown.
            activity.setTextIfNotEmpty(activity.currentMentalState.getActivity(), activity.et_activity);
            activity.setTextIfNotEmpty(activity.currentMentalState.getInactivity(), activity.et_inactivity);
            activity.setTextIfNotEmpty(activity.currentMentalState.getDissatisfaction(), activity.et_dissatisfaction);
        }
    }
}

/*
 * Writes 0 to the "position" field of each child in the received snapshot, then builds the
 * activity's step store.
 */
package app.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.valnozo.totality.MainActivity;

public class MainDataListener implements ValueEventListener {
    private final MainActivity activity;

    public MainDataListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        for (DataSnapshot item : dataSnapshot.getChildren()) {
            item.getRef().child("position").setValue(0);
        }
        // Called as soon as the writes are issued, not after they complete, because setValue runs
        // asynchronously.
        MainActivity.initStepStore(activity);
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}

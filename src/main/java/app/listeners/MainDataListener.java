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
        for (DataSnapshot item : dataSnapshot.c()) {
            item.b_5.o("position").t(0);
        }
        MainActivity.refreshList(activity);
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}

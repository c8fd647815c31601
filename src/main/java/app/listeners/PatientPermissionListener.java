/*
 * When the permission node exists and maps to a Permission, passes it to AppHelper.savePermission.
 */
package app.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import app.util.AppHelper;

import com.valnozo.totality.PatientActivity;
import com.valnozo.totality.modal.Permission;

public class PatientPermissionListener implements ValueEventListener {
    private final PatientActivity activity;

    public PatientPermissionListener(PatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A missing node, or one that maps to null, saves nothing, so any earlier saved permission
        // stays as it was.
        if (dataSnapshot.exists()) {
            Permission p = dataSnapshot.getValue(Permission.class);
            if (p != null) {
                AppHelper.savePermission(activity, p);
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}

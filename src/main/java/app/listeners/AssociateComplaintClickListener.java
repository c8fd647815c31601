/*
 * On a click, reads the complaint's associate rows once from Firebase and asks the activity to add
 * one more row, capped at 30 rows. The number of existing children becomes the new row's index. A
 * sample case never reaches the database and only shows the access-denied toast.
 */
package app.listeners;

import android.view.View;

import app.util.AppHelper;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.valnozo.totality.AssociateComplaintActivity;

public class AssociateComplaintClickListener implements View.OnClickListener {

    public final AssociateComplaintActivity activity;

    public AssociateComplaintClickListener(AssociateComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sample cases are read-only, so the database read only happens for real cases.
        if(!activity.sampleCase) {
            AppHelper.getComplaintAssociateRef(activity).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if (dataSnapshot.exists()) {
                        // The child count doubles as the next row index: 12 existing rows give
                        // addRow(activity, 12), and at 30 or more the row is refused.
                        if (dataSnapshot.getChildrenCount() < 30L) {
                            AssociateComplaintActivity.addRow(activity, dataSnapshot.getChildrenCount());
                        } else {
                            AppHelper.showLongToast(activity, "Can't add more then 30 Row !");
                        }
                    } else {
                        // A node with no data means no rows yet, so the first row gets index 0.
                        AssociateComplaintActivity.addRow(activity, 0L);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } else {
            activity.showToast(AppHelper.accessDeniedMessage);
        }
    }
}

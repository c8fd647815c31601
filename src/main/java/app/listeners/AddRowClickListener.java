/*
 * Handles the add-row button of the chief-complaint screen the same way as the event button, with
 * a limit of 30 rows. It does one read of the complaint node and passes the existing child count
 * to ChiefComplaintActivity.addRowWithCount. Outside sample mode the limit toast replaces the add
 * once 30 rows exist. In sample mode it shows only the access-denied toast.
 */
package app.listeners;

import android.view.View;

import app.util.AppHelper;

import com.valnozo.totality.ChiefComplaintActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Click handler tied to a ChiefComplaintActivity; it reads that activity's sampleCase flag and
 * complaint node on every click.
 */
public class AddRowClickListener implements View.OnClickListener {

    private final ChiefComplaintActivity activity;

    public AddRowClickListener(ChiefComplaintActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        if (!activity.sampleCase) {
            AppHelper.getComplaintChiefRef(activity).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot ds) {
                    // When no complaint rows exist yet the node is absent, so the first row starts
                    // at index 0.
                    if (!ds.exists()) {
                        ChiefComplaintActivity.addRowWithCount(activity, 0);
                        return;
                    }

                    // The child count is the next row's index: 29 stored rows call
                    // addRowWithCount(activity, 29), while 30 or more show the toast.
                    if (ds.getChildrenCount() < 30) {
                        ChiefComplaintActivity.addRowWithCount(activity, ds.getChildrenCount());
                    } else {
                        AppHelper.showLongToast(activity,"Can't add more then 30 Row !");
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) { /* IGNORE */ }
            });
        } else {
            activity.showToast(AppHelper.accessDeniedMessage);
        }
    }
}

/*
 * Handles the add-event button: outside sample mode it reads the LST node once and asks
 * LSTActivity to add a row. The current child count becomes the new row's index. At six or more
 * events it shows a toast and adds nothing. In sample mode it only shows the access-denied toast.
 */
package app.listeners;

import android.view.View;

import app.util.AppHelper;

import com.valnozo.totality.LSTActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Click handler bound to one LSTActivity, whose sampleCase flag and LST database node decide what
 * happens.
 */
public class AddEventClickListener implements View.OnClickListener {

    private final LSTActivity activity;

    public AddEventClickListener(LSTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.sampleCase) {
            // A single-value read, not a persistent listener, so each tap counts the stored events
            // once and does not react to later changes.
            AppHelper.getLstRef(activity).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                }

                @Override
                public void onDataChange(DataSnapshot ds) {
                    // A missing node means no events are stored yet, so the first row is added
                    // with count 0.
                    if (!ds.exists()) {
                        LSTActivity.addRowWithCount(activity, 0);
                        return;
                    }

                    // The child count serves as the new row's index: with 5 stored events
                    // addRowWithCount gets 5, while with 6 the limit toast appears instead.
                    if (ds.getChildrenCount() < 6) {
                        LSTActivity.addRowWithCount(activity, ds.getChildrenCount());
                    } else {
                        AppHelper.showLongToast(activity,"Can't add more then SIX Event !");
                    }
                }
            });
        } else {
            activity.showToast(AppHelper.accessDeniedMessage);
        }
    }
}

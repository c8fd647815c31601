/*
 * Applies the user's stored evaluation filter to the main screen. It copies the filter's flag, key
 * and text onto the activity, announces it with a toast, reloads cases, and switches between the
 * evaluation banner and the hashtag row. When no filter node exists it only reloads the adapter,
 * and a node that deserializes to null changes nothing.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.util.AppHelper;

import com.valnozo.totality.MainActivity;
import com.valnozo.totality.modal.AppliedFilter;

public class MainFilterListener implements ValueEventListener {

    public final MainActivity activity;

    public MainFilterListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            AppliedFilter filter =
                    dataSnapshot.getValue(AppliedFilter.class);
            if (filter!=null) {
                activity.filterApplied = filter.isDefaultFilter();
                activity.filterKey = filter.getDefaultFilterKey();
                activity.appliedFilter = filter.getFilter();
                // An empty filter text shows no toast, and a filter with text but no key is
                // announced as a custom evaluation.
                if (!TextUtils.isEmpty(activity.appliedFilter)) {
                    if (TextUtils.isEmpty(activity.filterKey)) {
                        AppHelper.showShortToast(activity, "Custom evaluation applied !");
                    } else {
                        AppHelper.showShortToast(activity, activity.filterKey + " evaluation applied !");
                    }
                }
                activity.loadCases();
                // The banner replaces the hashtags only when a default filter is applied and
                // showEvaluation is false; a key of "acute" reads "ACUTE Evaluation".
                if (!activity.showEvaluation && activity.filterApplied) {
                    activity.hashtags.setVisibility(View.GONE);
                    activity.rl_evaluation.setVisibility(View.VISIBLE);
                    activity.tv_msg_filter.setText(activity.filterKey.toUpperCase() + " Evaluation");
                } else {
                    activity.hashtags.setVisibility(View.VISIBLE);
                    activity.rl_evaluation.setVisibility(View.GONE);
                    activity.rebuildHashtags();
                }
            }
        } else {
            MainActivity.reloadAdapter(activity);
        }
    }
}

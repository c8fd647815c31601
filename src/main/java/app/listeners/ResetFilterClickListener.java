/*
 * Clears the main screen's filter back to its default "custom" state, then rebuilds the tag view
 * and reloads the cases.
 */
package app.listeners;

import android.view.View;

import com.valnozo.totality.MainActivity;

public class ResetFilterClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ResetFilterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The filter fields are reset before rebuildHashtags and loadCases run, so both see the
        // cleared state.
        activity.filterKey = "custom";
        activity.appliedFilter = "";
        activity.filterApplied = false;
        // Emptying hashtagData before the rebuild means the tag view is redrawn with no tags.
        activity.hashtagData.clear();
        activity.rebuildHashtags();
        activity.loadCases();
    }
}

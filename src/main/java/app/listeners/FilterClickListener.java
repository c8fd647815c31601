/*
 * Opens the filter dialog on the main screen, loading the step data first if it has not been
 * loaded. On the first click it only creates activity.stepStore and starts a single Firebase read
 * into it; a later click, once the store exists, shows FilterFragment with the activity as its
 * listener.
 */
package app.listeners;

import android.view.View;

import app.util.AppHelper;
import app.shared.common.util.StepStore;
import app.shared.common.util.StepsValueListener;

import com.valnozo.totality.MainActivity;
import com.valnozo.totality.fragment.FilterFragment;

public class FilterClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public FilterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A non-null stepStore means a load has already been started, so the dialog can be shown
        // with that store.
        if (activity.stepStore != null) {
            FilterFragment filterFragment = new FilterFragment();
            filterFragment.listener = activity;
            filterFragment.stepStore = activity.stepStore;
            filterFragment.show(activity.getSupportFragmentManager(), "default_filter");
        } else {
            // first click only loads the step data
            activity.stepStore = new StepStore(activity, activity);
            // The lists are emptied right after creation, so StepsValueListener fills them from
            // nothing.
            activity.stepStore.steps.clear();
            activity.stepStore.groups.clear();
            AppHelper.stepsRef.addListenerForSingleValueEvent(new StepsValueListener(activity.stepStore));
        }
    }
}

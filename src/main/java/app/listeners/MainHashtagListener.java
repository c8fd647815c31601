/*
 * Handles tag taps on the main screen's HashtagView: it shows the step store's description of the
 * tag in a toast, then toggles that step on the activity.
 */
package app.listeners;

import app.util.AppHelper;

import com.valnozo.totality.MainActivity;
import com.greenfrvr.hashtagview.HashtagView;

public class MainHashtagListener implements HashtagView.TagsSelectListener {

    public final MainActivity activity;

    public MainHashtagListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object item, boolean isSelected) {
        // activity.stepStore must already be loaded here, since describe is called on it.
        AppHelper.showShortToast(activity, activity.stepStore.describe((String) item));
        activity.toggleStep(item.toString());
    }
}

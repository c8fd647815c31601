/*
 * Handles tag selection on the main screen's HashtagView: the tag text is described in a toast
 * from the step store, then toggled as a step on the activity.
 */
package app.listeners;

import app.util.AppHelper;

import com.valnozo.totality.MainActivity;
import com.greenfrvr.hashtagview.HashtagView;

public class MainHashtagSelectListener implements HashtagView.TagsSelectListener {

    public final MainActivity activity;

    public MainHashtagSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object item, boolean isSelected) {
        // Items are cast to String, so the view's data must be strings.
        String tag = (String) item;
        AppHelper.showShortToast(activity, activity.stepStore.describe(tag));
        activity.toggleStep(tag);
    }
}

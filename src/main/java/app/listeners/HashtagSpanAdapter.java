/*
 * Turns each hashtag item into display text. The item is cast to a String key, its label is looked
 * up in the activity's stepStore, and the label is shown in upper case. Selected and unselected
 * items render the same way.
 */
package app.listeners;

import android.text.SpannableString;

import com.valnozo.totality.MainActivity;
import com.greenfrvr.hashtagview.HashtagView;

public class HashtagSpanAdapter implements HashtagView.DataStateTransform {
    private final MainActivity activity;

    public HashtagSpanAdapter(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public CharSequence prepare(Object item) {
        return new SpannableString(activity.stepStore.getLabel((String) item).toUpperCase());
    }

    @Override
    public CharSequence prepareSelected(Object item) {
        return new SpannableString(activity.stepStore.getLabel((String) item).toUpperCase());
    }
}

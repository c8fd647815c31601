/*
 * Shows each hashtag string exactly as given, selected or not; the activity passed to the
 * constructor is ignored.
 */
package com.valnozo.totality;

import android.text.SpannableString;

import com.greenfrvr.hashtagview.HashtagView;

public class SpannableProvider implements HashtagView.DataStateTransform {

    public SpannableProvider(MentalStateActivity activity) {
    }

    @Override
    public CharSequence prepare(Object o) {
        // The cast requires String data, which holds because the activity only passes lists of
        // strings.
        String data = (String) o;
        return new SpannableString(data);
    }

    @Override
    public CharSequence prepareSelected(Object o) {
        String data = (String) o;
        return new SpannableString(data);

    }
}

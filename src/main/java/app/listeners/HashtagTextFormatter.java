/*
 * Supplies the text shown by a HashtagView on the disease screen, both for normal and for selected
 * tags. Each item is cast to String, so the tag data must be strings.
 */
package app.listeners;

import android.text.SpannableString;

import com.valnozo.totality.DiseaseActivity;
import com.greenfrvr.hashtagview.HashtagView;

public class HashtagTextFormatter implements HashtagView.DataStateTransform {

    public HashtagTextFormatter(DiseaseActivity activity) {

    }

    @Override
    public CharSequence prepare(Object item) {
        return new SpannableString((String) item);
    }

    @Override
    public CharSequence prepareSelected(Object item) {
        // Selected tags get the same plain span as unselected ones, so selection adds no extra
        // styling here.
        return new SpannableString((String) item);
    }
}

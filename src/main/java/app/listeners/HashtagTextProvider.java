/*
 * Supplies the text a HashtagView shows for each item by casting the item to String and wrapping
 * it unchanged; selected and unselected items render alike.
 */
package app.listeners;

import android.text.SpannableString;

import com.valnozo.totality.LSTActivity;
import com.greenfrvr.hashtagview.HashtagView;

public class HashtagTextProvider implements HashtagView.DataStateTransform {

    public HashtagTextProvider(LSTActivity lstActivity) {
    }

    @Override
    public CharSequence prepare(Object data) {
        return new SpannableString((String) data);
    }

    @Override
    public CharSequence prepareSelected(Object data) {
        return new SpannableString((String) data);
    }

}

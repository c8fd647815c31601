/*
 * Turns filter tag keys into display text for a hashtag view. Each key is looked up through the
 * holder's listener and shown upper-cased. Selected and unselected tags are rendered the same way.
 */
package app.analysis.view;

import android.text.SpannableString;

import com.valnozo.totality.adapter.FilterViewHolder;
import com.greenfrvr.hashtagview.HashtagView;

public class FilterTagStyler implements HashtagView.DataStateTransform {


    public final FilterViewHolder holder;

    public FilterTagStyler(FilterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public CharSequence prepare(Object o) {
        // Tag items must be String keys; any other type fails this cast.
        final String key = (String) o;
        SpannableString ss = new SpannableString(holder.listener.getTagLabel(key).toUpperCase());
        return ss;
    }

    @Override
    public CharSequence prepareSelected(Object o) {
        final String key = (String) o;
        SpannableString ss = new SpannableString(holder.listener.getTagLabel(key).toUpperCase());
        return ss;
    }
}

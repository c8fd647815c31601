package app.analysis.view;

import android.text.SpannableString;

import com.valnozo.totality.adapter.FilterViewHolder;
import com.greenfrvr.hashtagview.HashtagView;

public class FilterTagStyler implements HashtagView.d_2 {


    public final FilterViewHolder holder;

    public FilterTagStyler(FilterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public CharSequence a(Object o) {
        final String key = (String) o;
        SpannableString ss = new SpannableString(holder.listener.getTagLabel(key).toUpperCase());
        return ss;
    }

    @Override
    public CharSequence b(Object o) {
        final String key = (String) o;
        SpannableString ss = new SpannableString(holder.listener.getTagLabel(key).toUpperCase());
        return ss;
    }
}

package com.valnozo.totality.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valnozo.totality.R;
import com.greenfrvr.hashtagview.HashtagView;

import f.b.c;

public class FilterViewHolder_ViewBinding implements Unbinder {
    public FilterViewHolder_ViewBinding(FilterViewHolder target, View source) {
        target.tv_title = c.c(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_filter = c.c(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
        target.hashtagView = c.c(source, R.id.hashtags, "field 'hashtagView'", HashtagView.class);
    }
}

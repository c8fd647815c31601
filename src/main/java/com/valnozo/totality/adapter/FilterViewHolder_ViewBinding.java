/*
 * Fills FilterViewHolder's three view fields by looking up each id in the row view.
 * ButterKnife.bind finds this class by its name, and findRequiredViewAsType throws if a view is
 * missing or has another type.
 */
package com.valnozo.totality.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valnozo.totality.R;
import com.greenfrvr.hashtagview.HashtagView;

import butterknife.internal.Utils;

public class FilterViewHolder_ViewBinding implements Unbinder {
    public FilterViewHolder_ViewBinding(FilterViewHolder target, View source) {
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
        target.hashtagView = Utils.findRequiredViewAsType(source, R.id.hashtags, "field 'hashtagView'", HashtagView.class);
    }

    /**
     * Unbinding does nothing, so the fields keep their views.
     */
    @Override
    public void unbind() {
    }
}

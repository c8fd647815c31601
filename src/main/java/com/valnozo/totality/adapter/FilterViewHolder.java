/*
 * Holds the views of one applied-filter row, which ButterKnife binds from item_filter, along with
 * the callback, context and listener it was built with and the row's current tag list.
 */
package com.valnozo.totality.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.base.util.FilterItemListener;
import app.analysis.view.FilterListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.R;
import com.greenfrvr.hashtagview.HashtagView;

import java.util.ArrayList;

public class FilterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_filter)
    public TextView tv_filter;
    @BindView(R.id.hashtags)
    public HashtagView hashtagView;
    
    public Context context;
    
    /**
     * Replaced with a new list on each bind by FilterAdapter.bindFilter.
     */
    public ArrayList<String> filterTags = new ArrayList<>();
    public FilterListener callback;
    public FilterItemListener listener = null;

    public FilterViewHolder(View itemView, FilterListener callback, Context context, FilterItemListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.callback = callback;
        this.context = context;
        this.listener = listener;
        // Tags start hidden, and only bindFilter shows them, when the showEvaluation permission is
        // granted.
        hashtagView.setVisibility(View.GONE);
    }
}

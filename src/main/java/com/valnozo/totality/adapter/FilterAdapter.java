/*
 * Shows applied filters from a Firebase query as list rows. Each row gets the filter's default key
 * as its title, a tag list parsed from its comma-separated filter string, and a click listener on
 * its filter text. Rows come from the local FirebaseRecyclerAdapter, which keeps a full copy of
 * the data so the list can be narrowed.
 */
package com.valnozo.totality.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppHelper;
import app.core.base.util.FilterItemListener;
import app.analysis.view.AppliedFilterClickListener;
import app.analysis.view.FilterListener;
import app.analysis.view.FilterTagStyler;
import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DataSnapshot;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.AppliedFilter;

import java.util.ArrayList;
import java.util.Arrays;

public class FilterAdapter extends FirebaseRecyclerAdapter<AppliedFilter, FilterViewHolder> {

    public FilterListener callback;
    public Context context;
    public FilterItemListener listener = null;

    public FilterAdapter(FirebaseRecyclerOptions<AppliedFilter> filterOptions, FilterListener callback, Context context, FilterItemListener listener) {
        // Passing true keeps allItems filled alongside the shown rows, and the base class's
        // SnapshotFilter and shownIndex read that list.
        super(filterOptions, true);
        this.callback = callback;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateFilterHolder(parent);
    }

    /**
     * Inflates item_filter without attaching it, since RecyclerView attaches rows itself, and
     * hands the adapter's callback, context and listener to the new holder.
     */
    public FilterViewHolder inflateFilterHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_filter, parent, false);
        return new FilterViewHolder(view, callback, context, listener);
    }

    @Override
    public void bindViewHolder(FilterViewHolder holder, int position, AppliedFilter model) {
        bindFilter(holder, model);
    }

    /**
     * Binds one filter to a possibly recycled holder; the tag list is rebuilt on every bind, so
     * tags from the row's previous filter do not carry over.
     */
    public void bindFilter(FilterViewHolder holder, AppliedFilter filter) {
        holder.filterTags.clear();
        holder.tv_title.setText(filter.getDefaultFilterKey());
        // Splitting and then dropping the first part keeps the rest as tags, so "a,b,c" gives [b,
        // c].
        holder.filterTags = new ArrayList<>(Arrays.asList(filter.getFilter().split(",")));
        // The size check is needed because a string of only commas, such as ",", splits to an
        // empty array.
        if (holder.filterTags.size() > 0) holder.filterTags.remove(0);
        // The holder hides the hashtag view when it is built, and this is the only place that
        // fills and shows it.
        if (AppHelper.getPermission(holder.context, "showEvaluation")) {
            holder.hashtagView.setTransformer(new FilterTagStyler(holder));
            holder.hashtagView.setData(holder.filterTags);
            holder.hashtagView.setVisibility(View.VISIBLE);
        }
        holder.tv_filter.setOnClickListener(new AppliedFilterClickListener(holder, filter));
    }

    @Override
    public void onChildChanged(AppliedFilter model, ChangeEventType type, DataSnapshot snapshot, int newIndex, int oldIndex) {
        super.onChildChanged(model, type, snapshot, newIndex, oldIndex);
    }
}

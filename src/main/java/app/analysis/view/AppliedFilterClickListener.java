/*
 * Forwards a click on an applied filter to the holder's callback, passing the filter bound at
 * construction together with the holder's current filter tags.
 */
package app.analysis.view;

import android.view.View;

import com.valnozo.totality.adapter.FilterViewHolder;
import com.valnozo.totality.modal.AppliedFilter;

public class AppliedFilterClickListener implements View.OnClickListener {

    public final FilterViewHolder holder;
    public final AppliedFilter filter;

    public AppliedFilterClickListener(FilterViewHolder holder, AppliedFilter filter) {
        this.holder = holder;
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        holder.callback.onFiltersApplied(filter, holder.filterTags);
    }
}

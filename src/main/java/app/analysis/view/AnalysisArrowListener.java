/*
 * Toggles one entry row's analysis panel on each click. A visible hashtag view is hidden, its
 * label set to Show Analysis and the arrow pointed down. Otherwise the holder fills the tags for
 * this case, the label changes to Hide Analysis, the view is shown and the arrow points up.
 */
package app.analysis.view;

import android.view.View;
import android.widget.ImageView;

import com.valnozo.totality.R;
import com.valnozo.totality.adapter.EntryViewAdapter;
import com.valnozo.totality.adapter.EntryViewHolder;
import com.valnozo.totality.modal.Case;

public class AnalysisArrowListener implements View.OnClickListener {

    public final EntryViewHolder holder;
    public final Case caseItem;

    public AnalysisArrowListener(EntryViewAdapter adapter, EntryViewHolder holder, Case caseItem) {
        this.holder = holder;
        this.caseItem = caseItem;
    }

    @Override
    public void onClick(View v) {
        ImageView arrow;
        int icon;
        // Any state other than VISIBLE, INVISIBLE included, counts as collapsed, so the click
        // opens the panel.
        if (holder.hashtagView.getVisibility() == View.VISIBLE) {
            holder.hashtagView.setVisibility(View.GONE);
            holder.tv_show_symptoms.setText("Show Analysis");
            arrow = holder.arrow;
            icon = R.drawable.arrow_down;
        } else {
            // showHashtags runs with this listener's case before the view is made visible, so the
            // panel is filled before it appears.
            holder.showHashtags(caseItem);
            holder.tv_show_symptoms.setText("Hide Analysis");
            holder.hashtagView.setVisibility(View.VISIBLE);
            arrow = holder.arrow;
            icon = R.drawable.arrow_up;
        }
        // Both branches only choose the drawable, so the arrow icon is set in one place after the
        // branch.
        arrow.setImageResource(icon);
    }
}

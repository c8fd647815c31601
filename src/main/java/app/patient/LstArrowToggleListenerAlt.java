/*
 * Same toggle as LstArrowToggleListener: it flips the fragment's expandable section and swaps the
 * arrow icon.
 */
package app.patient;

import android.view.View;

import com.valnozo.totality.R;
import com.valnozo.totality.fragment.LSTFragment;

public class LstArrowToggleListenerAlt implements View.OnClickListener {
    public final LSTFragment fragment;

    public LstArrowToggleListenerAlt(LSTFragment lstFragment) {
        this.fragment = lstFragment;
    }

    @Override
    public void onClick(View view) {
        LSTFragment lstFragment = this.fragment;
        // The icon follows the pre-toggle state: expanded gives arrow_down, collapsed gives
        // arrow_up.
        lstFragment.arrow.setImageResource(lstFragment.expandable_layout.isExpanded() ? R.drawable.arrow_down : R.drawable.arrow_up);
        if (this.fragment.expandable_layout.isExpanded()) {
            this.fragment.expandable_layout.collapse();
        } else {
            this.fragment.expandable_layout.setExpanded(true, true);
        }
    }
}

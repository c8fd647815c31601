/*
 * Shows the comment area while the row's checkbox is ticked and hides it otherwise. For radio
 * directories it also calls selectChoice, which records a choice only while the box is ticked.
 */
package app.analysis.view;

import android.view.View;
import android.widget.CompoundButton;

import com.valnozo.totality.modal.Dir;

public class DirCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final DirAdapter.DirViewHolder holder;
    public final Dir dir;

    public DirCheckedListener(DirAdapter.DirViewHolder holder, Dir dir) {
        this.holder = holder;
        this.dir = dir;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        holder.commentLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (dir.radio) {
            holder.selectChoice(dir);
        }
    }
}

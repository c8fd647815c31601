/*
 * Makes step checkboxes behave as a single choice. A click stores this row's position as the
 * adapter's selection when the box ends checked, or -1 when it ends unchecked, then refreshes the
 * whole list.
 */
package app.analysis.view;

import android.view.View;
import android.widget.CheckBox;

import com.valnozo.totality.adapter.StepAdapter;

public class StepCheckListener implements View.OnClickListener {

    public final int position;
    public final CheckBox checkBox;
    public final StepAdapter adapter;

    public StepCheckListener(StepAdapter adapter, CheckBox checkBox, int position) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // isChecked already shows the new state, because a CheckBox toggles itself before its
        // click listener runs.
        adapter.selectedPosition = checkBox.isChecked() ? position : -1;
        adapter.notifyDataSetChanged();
    }
}

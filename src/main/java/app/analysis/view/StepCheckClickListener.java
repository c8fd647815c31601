/*
 * Handles a click on a step checkbox after the box has toggled. A checked box makes this row the
 * adapter's single selection, and an unchecked box sets the selection to -1. The step stores that
 * value, the list redraws so other rows uncheck, and the handler, cast to DiseaseActivity, is
 * told.
 */
package app.analysis.view;

import android.view.View;
import android.widget.CheckBox;

import com.valnozo.totality.DiseaseActivity;

public class StepCheckClickListener implements View.OnClickListener {
    public final StepListAdapter adapter;
    public final CheckBox checkBox;
    public final int position;

    public StepCheckClickListener(StepListAdapter adapter, CheckBox checkBox, int position) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = checkBox.isChecked() ? position : -1;
        adapter.steps.get(position).setPosition(adapter.selectedPosition);
        adapter.notifyDataSetChanged();
        ((DiseaseActivity) adapter.selectionHandler).onStepChecked(adapter.stepIndex, adapter.steps.get(position));
    }
}

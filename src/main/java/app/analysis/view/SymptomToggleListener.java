/*
 * Toggles a symptom's checkbox when the view this listener is attached to is clicked. The
 * adapter's selected and previous positions are updated as for a direct check, both rows are
 * redrawn, and the host is told the new state.
 */
package app.analysis.view;

import android.view.View;

import com.valnozo.totality.AddSymptomsActivity;
import com.valnozo.totality.adapter.SymptomsAdapter;
import com.valnozo.totality.modal.KentRep;

public class SymptomToggleListener implements View.OnClickListener {

    public final SymptomsAdapter.SymptomHolder holder;
    public final KentRep rep;

    public SymptomToggleListener(SymptomsAdapter.SymptomHolder holder, KentRep rep) {
        this.holder = holder;
        this.rep = rep;
    }

    @Override
    public void onClick(View v) {

        // Here isChecked is the state before the click, because this listener flips the box
        // itself. A checked box is cleared and the selection reset to -1; otherwise the box is
        // checked and this row becomes the selection.
        if (holder.checkBox.isChecked()) {
            holder.adapter.previousPosition = holder.adapter.selectedPosition;
            holder.adapter.selectedPosition = -1;
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
            holder.adapter.previousPosition = holder.adapter.selectedPosition;
            holder.adapter.selectedPosition = holder.getAdapterPosition();
        }

        // redraw the newly selected row and the previously selected one
        holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
        // The host must be an AddSymptomsActivity for the call below, which receives the state
        // this listener just set.
        holder.adapter.notifyItemChanged(holder.adapter.previousPosition);

        ((AddSymptomsActivity) holder.adapter.host).onSymptomChecked(holder.adapter.sectionIndex, rep, holder.checkBox.isChecked());
    }
}

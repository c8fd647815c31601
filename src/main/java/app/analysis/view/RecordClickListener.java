/*
 * Removes the entry's whole node, found by its key under AppHelper.getPapRef for the holder's
 * context, whenever the attached view is clicked; nothing asks for confirmation first.
 */
package app.analysis.view;

import android.view.View;

import app.util.AppHelper;

import com.valnozo.totality.modal.PAPEntry;

public class RecordClickListener implements View.OnClickListener {
    public final PAPEntry entry;
    public final CaseAnalysisViewHolder holder;

    public RecordClickListener(CaseAnalysisViewHolder holder, PAPEntry entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        AppHelper.getPapRef(holder.context).child(entry.getKey()).removeValue();
    }
}

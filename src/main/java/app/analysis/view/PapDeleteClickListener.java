/*
 * Deletes the PAP entry's node, found by the entry key under the holder's dataStore reference,
 * when the attached view is clicked, with no confirmation or completion handling.
 */
package app.analysis.view;

import android.view.View;

import com.valnozo.totality.modal.PAPEntry;

public class PapDeleteClickListener implements View.OnClickListener {
    public final AnalysisViewHolder host;
    public final PAPEntry entry;
    public PapDeleteClickListener(AnalysisViewHolder host, PAPEntry entry) {
        this.host = host;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        host.dataStore
                .getRef()
                .child(entry.getKey())
                .removeValue();
    }
}

/*
 * Responds to a read of the case linked to a PAP entry and rebinds the case-record holder. If the
 * snapshot maps to a Case object, its analysed flag goes to bindAnalysis. If the snapshot is
 * missing, or maps to null, the entry's caseKey under the PAP reference is blanked and the holder
 * is bound as not analysed.
 */
package app.analysis.view;

import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.PAPEntry;

import app.util.AppHelper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class AnalysisCaseCallback implements ValueEventListener {
    public final PAPEntry entry;
    public final CaseAnalysisViewHolder holder;

    public AnalysisCaseCallback(CaseAnalysisViewHolder holder, PAPEntry entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        if (dataSnapshot.exists()) {
            Case newObject = dataSnapshot.getValue(Case.class);

            if (newObject != null) {
                holder.bindAnalysis(entry, newObject.isAnalysed());
                // Returning here skips the link clearing and the unanalysed bind below, so the
                // holder is bound only once per call.
                return;
            }
            DatabaseReference ref = AppHelper.getPapRef(holder.context).child(entry.getKey()).child("caseKey");
            ref.setValue("");
        } else {
            //  Clear the linked case key
            DatabaseReference ref = AppHelper.getPapRef(holder.context).child(entry.getKey()).child("caseKey");
            ref.setValue("");
        }
        holder.bindAnalysis(entry, false);
    }
}

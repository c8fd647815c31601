/*
 * Resolves the case linked to one LST entry and binds its row. A snapshot that parses into a Case
 * binds the holder with that case's analysed flag. A missing or unparsable case has the entry's
 * caseKey child under the holder's data source overwritten with an empty string, and the row is
 * then bound as not analysed.
 */
package app.analysis.view;

import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.LST;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class CaseStatusListener implements ValueEventListener {
    public final LstViewHolder host;
    public final LST.LstData data;

    public CaseStatusListener(LstViewHolder host, LST.LstData data) {
        this.host = host;
        this.data = data;

    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {

//   check if the case exists

        if (snapshot.exists()) {
//            case exists
            Case caseData = snapshot.getValue(Case.class);
            if (caseData != null) {
//                case exist and successfully parsed
                host.bindCase(data, caseData.isAnalysed());
                // Returning here keeps the shared not-analysed binding at the end from overwriting
                // the successful one.
                return;
            } else {
//               case exists but could not be parsed: clear the case key

                DatabaseReference caseKeyRef = host.dataSource.getRef().child(data.getLstDataKey()).child("caseKey");
                caseKeyRef.setValue("");
            }
        }
//            case does not exist anymore
        else {
            DatabaseReference caseKeyRef = host.dataSource.getRef().child(data.getLstDataKey()).child("caseKey");
            caseKeyRef.setValue("");
        }


        // Both failure branches reach this line after the stale link has been cleared.
        host.bindCase(data, false);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}

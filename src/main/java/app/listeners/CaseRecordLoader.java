/*
 * Handles a read of case records. Each child that maps to a Case marked analysed gets its key
 * attached and is appended to the activity's case list. Then the recycler view gets a vertical
 * layout and a FirebaseUI adapter over PAP entries that also holds those cases.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppHelper;

import com.firebase.ui.database.FirebaseArray;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import com.valnozo.totality.CaseRecordActivity;
import com.valnozo.totality.adapter.CaseRecordAdapter;
import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.PAPEntry;

public class CaseRecordLoader implements ValueEventListener {

    public final CaseRecordActivity activity;

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Children that are null or not analysed are skipped. With no children, the list is left
        // as is, but the adapter is still built.
        if (snapshot.getChildrenCount() > 0) {
            for (DataSnapshot ds : snapshot.getChildren()) {
                Case caseItem = ds.getValue(Case.class);
                if (caseItem != null && caseItem.isAnalysed()) {
                    caseItem.setCaseKey(ds.getKey());
                    activity.cases.add(caseItem);
                }
            }
        }
        activity.rv_case_record.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        DatabaseReference papRef = AppHelper.getPapRef(activity);
        PapEntryMapper papEntryMapper = new PapEntryMapper(activity);
        FirebaseArray snapshots = new FirebaseArray<>(papRef, papEntryMapper);
        // Making the activity the lifecycle owner lets FirebaseUI start and stop listening with
        // it. The adapter is also stored on the activity.
        FirebaseRecyclerOptions<PAPEntry> options = new FirebaseRecyclerOptions.Builder<PAPEntry>().setSnapshotArray(snapshots).setLifecycleOwner(activity).build();
        CaseRecordAdapter adapter = activity.adapter = new CaseRecordAdapter(options, activity.cases, activity);
        activity.rv_case_record.setAdapter(adapter);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    public CaseRecordLoader(CaseRecordActivity activity) {
        this.activity = activity;
    }
}

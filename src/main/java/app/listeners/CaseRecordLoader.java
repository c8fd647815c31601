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
    public void onDataChange(DataSnapshot dataSnapshottemp) {
        if (dataSnapshottemp.getChildrenCount() > 0) {
            for (DataSnapshot ds : dataSnapshottemp.getChildren()) {
                Case case1 = (Case) ds.getValue(Case.class);
                if (case1 != null && case1.isAnalysed()) {
                    case1.setCaseKey(ds.getKey());
                    activity.cases.add(case1);
                }
            }
        }
        activity.rv_case_record.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        DatabaseReference pap = AppHelper.getPapRef(activity);
        PapEntryMapper papEntryMapper = new PapEntryMapper(activity);
        FirebaseArray snapshots = new FirebaseArray<>(pap, papEntryMapper);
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

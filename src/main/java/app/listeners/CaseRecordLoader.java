package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppHelper;

import b.k.c.o.b_2;
import b.k.c.o.w.a1.p.a;

import com.valnozo.totality.CaseRecordActivity;
import com.valnozo.totality.adapter.CaseRecordAdapter;
import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.PAPEntry;

public class CaseRecordLoader implements b.k.c.o.s {

    public final CaseRecordActivity activity;

    @Override
    public void p(b_2 dataSnapshottemp) {
        if (dataSnapshottemp.d() > 0) {
            for (b_2 ds : dataSnapshottemp.c()) {
                Case case1 = (Case) a.b(ds.a_5.c.getValue(), Case.class);
                if (case1 != null && case1.isAnalysed()) {
                    case1.setCaseKey(ds.e());
                    activity.cases.add(case1);
                }
            }
        }
        activity.rv_case_record.setLayoutManager(new LinearLayoutManager(1, false));
        b.k.c.o.e_2 pap = AppHelper.getPapRef(activity);
        PapEntryMapper papEntryMapper = new PapEntryMapper(activity);
        b.h.a.b.b_2 snapshots = new b.h.a.b.b_2<>(pap, papEntryMapper);
        b.h.a.b.c<PAPEntry> options = new b.h.a.b.c<>(snapshots, activity, null);
        CaseRecordAdapter adapter = activity.adapter = new CaseRecordAdapter(options, activity.cases, activity);
        activity.rv_case_record.setAdapter(adapter);
    }

    @Override
    public void n(b.k.c.o.c databaseError) {
    }

    public CaseRecordLoader(CaseRecordActivity activity) {
        this.activity = activity;
    }
}

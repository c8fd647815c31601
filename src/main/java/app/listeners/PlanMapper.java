package app.listeners;

import b.k.c.o.b_2;
import b.k.c.o.w.a1.p.a;

import com.valnozo.totality.PlanActivity;
import com.valnozo.totality.modal.Plan;

public class PlanMapper implements b.h.a.b.e_2 {

    @Override
    public Object a(Object obj) {
        b_2 snapshot = (b_2) obj;
        Plan urlEntry = (Plan) a.b(snapshot.a_5.c.getValue(), Plan.class);
        if (urlEntry != null) {
            urlEntry.setPlanKey(snapshot.e());
        }
        return urlEntry;
    }

    public PlanMapper(PlanActivity activity) {
    }
}

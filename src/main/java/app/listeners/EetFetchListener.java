package app.listeners;

import b.k.c.o.b_2;
import b.k.c.o.w.a1.p.a;

import com.valnozo.totality.EETActivity;
import com.valnozo.totality.modal.EET;

public class EetFetchListener implements b.k.c.o.s {

    public final EETActivity activity;
    public final boolean fromCache;

    @Override
    public void p(b_2 dataSnapshot) {
        if (dataSnapshot.b()) {
            activity.eet = (EET) a.b(dataSnapshot.a_5.c.getValue(), EET.class);
            if (activity.eet != null) {
                activity.eet.setExist(true);
            }
        }
        if (fromCache) {
            if (activity.caseRepository != null) {
                activity.applyCases(activity.caseRepository.cases);
                return;
            }
        }
        activity.fetchLstData();
    }

    @Override
    public void n(b.k.c.o.c databaseError) {
    }

    public EetFetchListener(EETActivity activity, boolean fromCache) {
        this.activity = activity;
        this.fromCache = fromCache;
    }
}

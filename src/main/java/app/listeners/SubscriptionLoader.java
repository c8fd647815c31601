package app.listeners;

import app.util.AppHelper;
import b.k.c.o.DataSnapshot;
import b.k.c.o.DatabaseError;
import b.k.c.o.ValueEventListener;
import b.k.c.o.w.a1.p.a;

import com.valnozo.totality.PatientActivity;
import com.valnozo.totality.modal.Subscription;

public class SubscriptionLoader implements ValueEventListener {

    public final PatientActivity activity;

    public SubscriptionLoader(PatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void p(DataSnapshot dataSnapshot) {
        if (dataSnapshot.b()) {
            Subscription subscription = a.b(dataSnapshot.a_5.c.getValue(), Subscription.class);
            if (subscription == null) return;
            AppHelper.saveSubscription(activity, subscription);
        } else {
            AppHelper.saveSubscription(activity, new Subscription("", "", "", "", true, false));
        }

        PatientActivity.handleSubscriptionCheck(activity);
    }

    @Override
    public void n(DatabaseError databaseError) {

    }
}

/*
 * Reads the user's subscription from Firebase, saves it through AppHelper, then runs the patient
 * screen's subscription check. With no subscription node, a default Subscription with four empty
 * strings and flags true, false is saved first. The check therefore always sees a saved
 * subscription after a successful read.
 */
package app.listeners;

import app.util.AppHelper;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.valnozo.totality.PatientActivity;
import com.valnozo.totality.modal.Subscription;

public class SubscriptionLoader implements ValueEventListener {

    public final PatientActivity activity;

    public SubscriptionLoader(PatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            Subscription subscription = dataSnapshot.getValue(Subscription.class);
            // A node that exists but cannot be parsed stops here, so neither the save nor the
            // subscription check runs.
            if (subscription == null) return;
            AppHelper.saveSubscription(activity, subscription);
        } else {
            AppHelper.saveSubscription(activity, new Subscription("", "", "", "", true, false));
        }

        // Runs after the save, so the check reads the value just stored.
        PatientActivity.handleSubscriptionCheck(activity);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}

/*
 * Loads up to three comma-separated tag lists (prp_1 to prp_3) for a symptom from one Firebase
 * snapshot. Each non-empty value is split into tags for its HashtagView, saved on activity.symptom
 * and made visible. A missing or empty value leaves its view and field as they were.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.valnozo.totality.AddSymptomsActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class PrpDataListener implements ValueEventListener {

    public final AddSymptomsActivity activity;

    public PrpDataListener(AddSymptomsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        String prp_1 = (String) dataSnapshot.child("prp_1").getValue();
        String prp_2 = (String) dataSnapshot.child("prp_2").getValue();
        String prp_3 = (String) dataSnapshot.child("prp_3").getValue();
        // TextUtils.isEmpty covers both a missing child (null) and an empty string.
        if (!TextUtils.isEmpty(prp_1)) {
            // split keeps surrounding spaces: "Fever, Chills" gives tags "Fever" and " Chills". It
            // is wrapped in a new ArrayList because the list from Arrays.asList has a fixed size.
            activity.ht_prp1.setData(new ArrayList<>(Arrays.asList(prp_1.split(","))));
            activity.symptom.setPrp_1(prp_1);
            activity.ht_prp1.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(prp_2)) {
            activity.ht_prp2.setData(new ArrayList<>(Arrays.asList(prp_2.split(","))));
            activity.symptom.setPrp_2(prp_2);
            activity.ht_prp2.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(prp_3)) {
            activity.ht_prp3.setData(new ArrayList<>(Arrays.asList(prp_3.split(","))));
            activity.symptom.setPrp_3(prp_3);
            activity.ht_prp3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}

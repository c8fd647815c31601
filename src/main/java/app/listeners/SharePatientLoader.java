/*
 * Shows one patient on the share screen from a Firebase snapshot whose "data" child holds the
 * Patient and whose key identifies it. Fills the text views and loads an avatar picked by gender
 * and age. If "data" is missing, getValue returns null and the screen is left as it was.
 */
package app.listeners;

import app.util.AppHelper;
import app.util.AvatarHelper;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.bumptech.glide.Glide;
import com.valnozo.totality.SharePatientActivity;
import com.valnozo.totality.modal.Patient;

public class SharePatientLoader implements ValueEventListener {

    public final SharePatientActivity activity;

    public SharePatientLoader(SharePatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        activity.patient = dataSnapshot.child("data").getValue(Patient.class);
        if (activity.patient != null) {
            // The key is not part of the stored data, so it is set on the patient here from the
            // snapshot.
            activity.patient.setPatientKey(dataSnapshot.getKey());
            activity.tv_patient_name.setText(activity.patient.getName());
            // Age 34 is shown as "34 Year old".
            activity.tv_age.setText(activity.patient.getAge() + " Year old");
            // The stored number has no country code; "+91" is always put in front of it.
            activity.tv_mo_no.setText("+91" + activity.patient.getMobileNumber());
            activity.tv_opd_no.setText(activity.patient.getOpdNumber());
            activity.tv_diagnosis.setText(activity.patient.getDiagnosis());
            activity.tv_gender.setText(activity.patient.isMale() ? "Male" : "Female");
            // Glide is only started while the activity is alive, because the callback can arrive
            // after the screen has closed.
            if(AppHelper.isContextAlive(activity)) {
                Glide.with(activity).load(AvatarHelper.getAvatar(activity.patient.isMale(), activity.patient.getAge())).into(activity.iv_patient);
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}

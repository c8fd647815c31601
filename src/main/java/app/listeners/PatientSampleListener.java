/*
 * Fills the sample adapter with sample patients. Each child of the sample list names a patient
 * key, a case name and a doctor. For each key, a single-value read fetches the patient, which is
 * relabelled with the doctor and case and flagged as a sample. Each patient is appended to
 * sampleAdapter when its own read completes.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.Log;

import app.util.AppHelper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.valnozo.totality.PatientActivity;
import com.valnozo.totality.modal.Patient;

public class PatientSampleListener implements ValueEventListener {

    public final PatientActivity activity;

    public PatientSampleListener(PatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        for (DataSnapshot child: dataSnapshot.getChildren()) {
            final String key = child.child("patientKey").getValue(String.class);
            final String caseName = child.child("name").getValue(String.class);
            final String doctor = child.child("doctor").getValue(String.class);
            Log.w("sample", "key - " + key);
            // Entries without a patient key are skipped, so one incomplete entry does not stop the
            // rest of the list.
            if (key == null) {
                continue;
            }
            AppHelper.patientsRef.child(key).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    String uid = dataSnapshot.child("uid").getValue(String.class);
                    Patient patient = dataSnapshot.child("data").getValue(Patient.class);
                    if (patient == null) {
                        return;
                    }
                    patient.setPatientKey(dataSnapshot.getKey());
                    patient.setUid(uid);
                    // A patient record carrying a uid is marked as not the current user's patient;
                    // with no uid the flag keeps its deserialized value.
                    if (!TextUtils.isEmpty(uid)) {
                        patient.setMyPatient(false);
                    }
                    // A patient "<name>" listed with doctor "<doctor>" is shown as "<name> By
                    // <doctor>".
                    patient.setName(patient.getName() + " By " + doctor);
                    patient.setPatientCase(caseName);
                    patient.setSampleCase(true);
                    Log.w("sample", "name - " + patient.getName());
                    activity.sampleAdapter.patients.add(patient);
                    activity.sampleAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}

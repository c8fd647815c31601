/*
 * Deletes a patient from Firebase when its dialog button is pressed, then reports the result with
 * a toast. The patient's key picks the child node under AppHelper.patientsRef.
 */
package app.listeners;

import android.content.DialogInterface;

import app.util.AppHelper;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import com.valnozo.totality.PatientActivity;
import com.valnozo.totality.modal.Patient;

public class DeletePatientListener implements DialogInterface.OnClickListener {

    public final PatientActivity activity;
    public final Patient patient;

    public DeletePatientListener(PatientActivity activity, Patient patient) {
        this.activity = activity;
        this.patient = patient;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // getPatientKey must be set on the patient, because it names the node that gets removed.
        DatabaseReference patientRef = AppHelper.patientsRef.child(patient.getPatientKey());
        // writes null to remove the patient node
        patientRef.setValue(null, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                // On failure the dialog stays open after the error toast, so the user can try
                // again or close it.
                if (databaseError != null) {
                    AppHelper.showShortToast(activity, "Patient remove fail !");
                    return;
                }
                AppHelper.showShortToast(activity, "Patient Removed !");
                dialog.dismiss();
            }
        });
    }
}

package app.listeners;

import android.content.DialogInterface;

import app.util.AppHelper;
import b.k.c.o.DatabaseError;
import b.k.c.o.DatabaseReference;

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
        DatabaseReference patientRef = AppHelper.patientsRef.o(patient.getPatientKey());
        // writes null to remove the patient node
        patientRef.u(null, b.k.a.c.c0.d_2.v(patientRef.b_5, null), new DatabaseReference.CompletionListener() {
            @Override
            public void a(DatabaseError databaseError, DatabaseReference databaseReference) {
                AppHelper.showShortToast(activity, "Patient Removed !");
                dialog.dismiss();
            }
        });
    }
}

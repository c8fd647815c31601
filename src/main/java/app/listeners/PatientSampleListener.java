package app.listeners;

import android.text.TextUtils;
import android.util.Log;

import app.util.AppHelper;

import b.k.c.o.b_2;
import b.k.c.o.w.a1.p.a;

import com.valnozo.totality.PatientActivity;
import com.valnozo.totality.modal.Patient;

public class PatientSampleListener implements b.k.c.o.s {

    public final PatientActivity activity;

    public PatientSampleListener(PatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void p(b_2 dataSnapshot) {
        for (b_2 child: dataSnapshot.c()) {
            final String key = a.b(child.a("patientKey").a_5.c.getValue(), String.class);
            final String caseName = a.b(child.a("name").a_5.c.getValue(), String.class);
            final String doctor = a.b(child.a("doctor").a_5.c.getValue(), String.class);
            Log.w("sample", "key - " + key);
            AppHelper.patientsRef.o(key).b(new b.k.c.o.s() {
                @Override
                public void n(b.k.c.o.c databaseError) {

                }

                @Override
                public void p(b_2 dataSnapshot) {
                    String uid = a.b(dataSnapshot.a("uid").a_5.c.getValue(), String.class);
                    Patient patient = a.b(dataSnapshot.a("data").a_5.c.getValue(), Patient.class);
                    patient.setPatientKey(dataSnapshot.e());
                    patient.setUid(uid);
                    if (!TextUtils.isEmpty(uid)) {
                        patient.setMyPatient(false);
                    }
                    patient.setName(patient.getName() + " By " + doctor);
                    patient.setPatientCase(caseName);
                    patient.setSampleCase(true);
                    Log.w("sample", "name - " + patient.getName());
                    activity.sampleAdapter.patients.add(patient);
                    activity.sampleAdapter.c.b();
                }
            });
        }
    }

    @Override
    public void n(b.k.c.o.c databaseError) {

    }
}

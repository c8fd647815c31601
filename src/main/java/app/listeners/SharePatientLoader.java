package app.listeners;

import app.util.AppHelper;
import app.util.AvatarHelper;
import b.k.c.o.DataSnapshot;
import b.k.c.o.DatabaseError;
import b.k.c.o.ValueEventListener;
import b.k.c.o.w.a1.p.a;

import com.valnozo.totality.SharePatientActivity;
import com.valnozo.totality.modal.Patient;

public class SharePatientLoader implements ValueEventListener {

    public final SharePatientActivity activity;

    public SharePatientLoader(SharePatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void p(DataSnapshot dataSnapshot) {
        activity.patient = a.b(dataSnapshot.a("data").a_5.c.getValue(), Patient.class);
        if (activity.patient != null) {
            activity.patient.setPatientKey(dataSnapshot.e());
            activity.tv_patient_name.setText(activity.patient.getName());
            activity.tv_age.setText(activity.patient.getAge() + " Year old");
            activity.tv_mo_no.setText("+91" + activity.patient.getMobileNumber());
            activity.tv_opd_no.setText(activity.patient.getOpdNumber());
            activity.tv_diagnosis.setText(activity.patient.getDiagnosis());
            activity.tv_gender.setText(activity.patient.isMale() ? "Male" : "Female");
            if(AppHelper.isContextAlive(activity)) {
                b.d.a.c.e(activity).p(AvatarHelper.getAvatar(activity.patient.isMale(), activity.patient.getAge())).B(activity.iv_patient);
            }
        }
    }

    @Override
    public void n(DatabaseError databaseError) {

    }
}

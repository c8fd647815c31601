package app.listeners;

import android.util.Log;
import android.view.MotionEvent;

import b.j.a.a.e_2;
import b.j.a.a.r;

import com.valnozo.totality.PatientActivity;

public class PatientFabTooltipListener implements e_2 {

    public final PatientActivity activity;

    public PatientFabTooltipListener(PatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(r showcaseView) {

    }

    @Override
    public void b(MotionEvent event) {

    }

    @Override
    public void c(r showcaseView) {

    }

    @Override
    public void d(final r showcaseView) {
        activity.preferencesEditor.putBoolean("fab_patient", true);
        activity.preferencesEditor.commit();
        Log.w("initTooltip", "fab_patient - commit");
    }
}

/*
 * When run, starts PatientActivity and finishes the splash activity, removing it from the back
 * stack so pressing back does not return to the splash screen.
 */
package app.listeners;

import android.content.Intent;

import com.valnozo.totality.PatientActivity;
import com.valnozo.totality.SplashActivity;

public class SplashToPatientRunnable implements Runnable {
    private final SplashActivity activity;

    public SplashToPatientRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, PatientActivity.class));
        activity.finish();
    }
}

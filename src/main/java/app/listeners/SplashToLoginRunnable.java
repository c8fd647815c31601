/*
 * When run, starts PhoneLoginActivity and finishes the splash activity, removing it from the back
 * stack so pressing back does not return to the splash screen.
 */
package app.listeners;

import android.content.Intent;

import com.valnozo.totality.PhoneLoginActivity;
import com.valnozo.totality.SplashActivity;

public class SplashToLoginRunnable implements Runnable {
    private final SplashActivity activity;

    public SplashToLoginRunnable(SplashActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.startActivity(new Intent(activity, PhoneLoginActivity.class));
        activity.finish();
    }
}

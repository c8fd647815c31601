/*
 * Splash screen that waits 2000 ms, then runs SplashToLoginRunnable when
 * AppHelper.getAuthUserInfo() returns null and SplashToPatientRunnable otherwise.
 */
package com.valnozo.totality;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SplashToLoginRunnable;
import app.listeners.SplashToPatientRunnable;
import app.util.AppHelper;
import app.util.CrashHandler;

import butterknife.ButterKnife;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed before anything else, so a crash later in startup reaches CrashHandler rather
        // than the previous default handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        if (AppHelper.getAuthUserInfo()==null){
            new Handler().postDelayed(new SplashToLoginRunnable(this),2000);
        }
        else{
            new Handler().postDelayed(new SplashToPatientRunnable(this),2000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

/*
 * Uncaught-exception handler that logs and reports the throwable, then uses AlarmManager to
 * schedule PatientActivity to start again shortly. It then finishes the given activity and ends
 * the process with status 2. The alarm must be set before System.exit, since nothing runs after
 * that call.
 */
package app.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.valnozo.totality.AppLifeApp;
import com.valnozo.totality.PatientActivity;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public Activity activity;

    public CrashHandler(Activity context){
        this.activity=context;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // String.valueOf keeps a null message from throwing inside the handler.
        Log.e("APPUE",String.valueOf(e.getMessage()));
        e.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(e);
        final Intent intent = new Intent(activity, PatientActivity.class);
        // These flags start PatientActivity in a fresh task with earlier activities cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = buildPendingIntent(intent);

        Application application;
        synchronized (AppLifeApp.class) {
            application = AppLifeApp.application;
        }
        AlarmManager mgr = (AlarmManager) application.getBaseContext()
                .getSystemService(Context.ALARM_SERVICE);
        // RTC fires 100 ms from now by wall-clock time and does not wake a sleeping device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis()
                + 100, pendingIntent);
        activity.finish();
        System.exit(2);
    }

    private PendingIntent buildPendingIntent(Intent intent) {

        // FLAG_ONE_SHOT allows this PendingIntent to be sent only once.
        return PendingIntent.getActivity(AppLifeApp.getInstance().getBaseContext(),
                0, intent,PendingIntent.FLAG_ONE_SHOT);
    }
}

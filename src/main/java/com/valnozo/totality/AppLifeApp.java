/*
 * Keeps the Application in a static field during onCreate for getInstance; before that,
 * getInstance returns null.
 */
package com.valnozo.totality;

import android.app.Application;

public class AppLifeApp extends Application {

    public static Application application;

    public static Application getInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (AppLifeApp.class) {
            application = this;
        }
    }
}

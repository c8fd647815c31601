// Stand-in for Firebase's FirebaseApp (not served): only holds the context that initializeApp is given, see README.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();
    private Context applicationContext;

    public static FirebaseApp initializeApp(Context context) {
        INSTANCE.applicationContext = context.getApplicationContext();
        return INSTANCE;
    }

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}

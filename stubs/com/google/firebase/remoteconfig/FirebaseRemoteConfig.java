// Stand-in for Firebase's FirebaseRemoteConfig (not served): no defaults are set and nothing is fetched, so every
// key answers the static default, as the real one does then; see README.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return "";
    }

    public long getLong(String key) {
        return 0;
    }

    public boolean getBoolean(String key) {
        return false;
    }
}

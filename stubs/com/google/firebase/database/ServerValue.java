// Stand-in for Firebase's ServerValue (not served): TIMESTAMP becomes the time of the write, see README.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}

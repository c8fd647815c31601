/*
 * Firebase chat message model; new messages carry ServerValue.TIMESTAMP, which the server replaces
 * with milliseconds on write.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.ServerValue;

@IgnoreExtraProperties
public class Message {

    public String message;
    public String name;
    public Object timestampCreated;

    public Message() {
    }

    public Message(String message, String name) {
        this.message = message;
        this.name = name;
        this.timestampCreated = ServerValue.TIMESTAMP;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public Object getTimestampCreated() {
        return timestampCreated;
    }

    @Exclude
    public long getTimestampCreatedLong() {
        // A value read back from the database arrives as Long; before that it is the placeholder
        // map, so this gives 0.
        return timestampCreated instanceof Long ? (Long) timestampCreated : 0;
    }
}

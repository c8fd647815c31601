/*
 * Holds a stored key_event text plus a second copy, key_event_1, for a Firebase record; the id and
 * name fields are excluded from storage and set in memory.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class KeyEvent {
    public String key_event, key_event_1;

    @Exclude
    public String key_event_id, name;

    public KeyEvent() {
    }

    /**
     * Writes the same text into both stored fields, so either one can serve as the value.
     */
    public KeyEvent(String key_event) {
        this.key_event = key_event;
        this.key_event_1 = key_event;
    }

    /**
     * Never returns null: with key_event null and key_event_1 "X" it returns "X", and with both
     * null it returns the literal string "Null".
     */
    public String getKey_event() {
        if (key_event == null && key_event_1 != null) {
            return key_event_1;
        }

        return key_event == null ? "Null" : key_event;
    }

    public String getKey_event_1() {
        return key_event_1;
    }

    @Exclude
    public String getKey_event_id() {
        return key_event_id;
    }

    @Exclude
    public String getName() {
        return name;
    }

    public void setKey_event(String key_event) {
        this.key_event = key_event;
    }

    public void setKey_event_1(String key_event_1) {
        this.key_event_1 = key_event_1;
    }

    @Exclude
    public void setKey_event_id(String key_event_id) {
        this.key_event_id = key_event_id;
    }

    @Exclude
    public void setName(String name) {
        this.name = name;
    }
}

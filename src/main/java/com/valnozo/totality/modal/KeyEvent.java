package com.valnozo.totality.modal;

import b.k.c.o.g_2;
import b.k.c.o.j_2;

@j_2
public class KeyEvent {
    public String key_event, key_event_1;

    @g_2
    public String key_event_id, name;

    public KeyEvent() {
    }

    public KeyEvent(String key_event) {
        this.key_event = key_event;
        this.key_event_1 = key_event;
    }

    public String getKey_event() {
        if (key_event == null && key_event_1 != null) {
            return key_event_1;
        }

        return key_event == null ? "Null" : key_event;
    }

    public String getKey_event_1() {
        return key_event_1;
    }

    @g_2
    public String getKey_event_id() {
        return key_event_id;
    }

    @g_2
    public String getName() {
        return name;
    }

    public void setKey_event(String key_event) {
        this.key_event = key_event;
    }

    public void setKey_event_1(String key_event_1) {
        this.key_event_1 = key_event_1;
    }

    @g_2
    public void setKey_event_id(String key_event_id) {
        this.key_event_id = key_event_id;
    }

    @g_2
    public void setName(String name) {
        this.name = name;
    }
}

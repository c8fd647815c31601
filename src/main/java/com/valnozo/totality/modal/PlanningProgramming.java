/*
 * Holds one record of three text values that the Firebase Realtime Database maps to and from a
 * node through the no-arg constructor, getters and setters. key is marked @Exclude, so it is
 * neither stored nor read back; callers assign it themselves.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class PlanningProgramming {

    @Exclude
    public String key;
    public String reasons;
    public String potency;
    public String repetition;

    /**
     * Needed by the database mapper, which creates the object empty and then fills each stored
     * field.
     */
    public PlanningProgramming() {
    }

    public PlanningProgramming(String reasons, String potency, String repetition) {
        this.reasons = reasons;
        this.potency = potency;
        this.repetition = repetition;
    }

    @Exclude
    public String getKey() {
        return key;
    }

    public String getPotency() {
        return potency;
    }

    public String getReasons() {
        return reasons;
    }

    public String getRepetition() {
        return repetition;
    }

    @Exclude
    public void setKey(String key) {
        this.key = key;
    }

    public void setPotency(String potency) {
        this.potency = potency;
    }

    public void setReasons(String reasons) {
        this.reasons = reasons;
    }

    public void setRepetition(String repetition) {
        this.repetition = repetition;
    }
}

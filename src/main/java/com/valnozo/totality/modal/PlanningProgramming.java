package com.valnozo.totality.modal;

import b.k.c.o.g_2;
import b.k.c.o.j_2;

@j_2
public class PlanningProgramming {

    @g_2
    public String key;
    public String reasons;
    public String potency;
    public String repetition;

    public PlanningProgramming() {
    }

    public PlanningProgramming(String reasons, String potency, String repetition) {
        this.reasons = reasons;
        this.potency = potency;
        this.repetition = repetition;
    }

    @g_2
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

    @g_2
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

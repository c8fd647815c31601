/*
 * Holds four stored text values for one Firebase record. msKey is marked @Exclude, so the mapper
 * neither writes nor reads it, and calling code must set it.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;

public class MentalState {
    public String activity, inactivity, functioning, dissatisfaction;

    @Exclude
    public String msKey;

    /**
     * The Firebase mapper needs this no-argument constructor to create instances when reading.
     */
    public MentalState() {
    }

    /**
     * Sets the four stored values in the order activity, inactivity, functioning, dissatisfaction;
     * msKey stays null.
     */
    public MentalState(String activity, String inactivity, String functioning, String dissatisfaction) {
        this.activity = activity;
        this.inactivity = inactivity;
        this.functioning = functioning;
        this.dissatisfaction = dissatisfaction;
    }

    public String getActivity() {
        return activity;
    }

    public String getDissatisfaction() {
        return dissatisfaction;
    }

    public String getFunctioning() {
        return functioning;
    }

    public String getInactivity() {
        return inactivity;
    }

    @Exclude
    public String getMsKey() {
        return msKey;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setDissatisfaction(String dissatisfaction) {
        this.dissatisfaction = dissatisfaction;
    }

    public void setFunctioning(String functioning) {
        this.functioning = functioning;
    }

    public void setInactivity(String inactivity) {
        this.inactivity = inactivity;
    }

    @Exclude
    public void setMsKey(String msKey) {
        this.msKey = msKey;
    }
}

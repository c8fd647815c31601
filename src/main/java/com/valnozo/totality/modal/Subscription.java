/*
 * Holds a plan's id and name, two date strings and flags for active state and trial availability.
 * Unlike the other models it has no Firebase annotations and no excluded key; the dates are plain
 * strings with no format check here.
 */
package com.valnozo.totality.modal;

public class Subscription {

    public String lastTransactionDate;
    public String renewDate;
    public String planId;
    public String planName;
    /**
     * Both flags default to false after the no-arg constructor.
     */
    public boolean active;
    public boolean trailAvailable;


    public Subscription() {
    }

    /**
     * The last two arguments are trailAvailable then active, the reverse of the field order, so
     * callers must pass them in that order.
     */
    public Subscription(String lastTransactionDate, String renewDate, String planId, String planName, boolean trailAvailable, boolean active) {
        this.lastTransactionDate = lastTransactionDate;
        this.renewDate = renewDate;
        this.planId = planId;
        this.planName = planName;
        this.trailAvailable = trailAvailable;
        this.active = active;
    }

    public String getLastTransactionDate() {
        return lastTransactionDate;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getRenewDate() {
        return renewDate;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isTrailAvailable() {
        return trailAvailable;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLastTransactionDate(String lastTransactionDate) {
        this.lastTransactionDate = lastTransactionDate;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setRenewDate(String renewDate) {
        this.renewDate = renewDate;
    }

    public void setTrailAvailable(boolean trailAvailable) {
        this.trailAvailable = trailAvailable;
    }
}

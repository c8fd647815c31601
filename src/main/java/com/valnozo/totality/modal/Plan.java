/*
 * Firebase model of a premium plan's name, duration and price; planKey is filled in by the caller
 * and kept out of serialization by @Exclude.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Plan {

    @Exclude
    public String planKey;

    public String name;
    public long duration;
    public long price;

    public Plan() {
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }

    public long getPrice() {
        return price;
    }

    @Exclude
    public String getPlanKey() {
        return planKey;
    }

    public void setPlanKey(String planKey) {
        this.planKey = planKey;
    }
}

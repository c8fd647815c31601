/*
 * Stores three text fields, diet, ancillary and education, as a Firebase record. key is excluded,
 * so it never goes into stored data and must be set through setKey after reading, and unknown
 * stored properties are ignored.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class GeneralManagement {
    @Exclude
    public String key;
    public String diet, ancillary, education;

    /**
     * Leaves all four strings null.
     */
    public GeneralManagement(){}

    public GeneralManagement(String diet, String ancillary, String education) {
        this.diet = diet;
        this.ancillary = ancillary;
        this.education = education;
    }

    public String getAncillary() {
        return ancillary;
    }

    public String getDiet() {
        return diet;
    }

    public String getEducation() {
        return education;
    }

    @Exclude
    public String getKey() {
        return key;
    }

    public void setAncillary(String ancillary) {
        this.ancillary = ancillary;
    }

    public void setDiet(String diet) {
        this.diet = diet;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    @Exclude
    public void setKey(String key) {
        this.key = key;
    }
}

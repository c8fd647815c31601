/*
 * Holds ten stored text fields of one Firebase record. key is excluded, so it lives only in
 * memory. Every accessor simply returns or replaces its field.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class PNInterpretation {
    /**
     * date is plain text like the others; nothing here parses or checks its format. Any of these
     * fields may be null when the stored record lacks that key.
     */
    public String date, subjective, generals, disease, newSymptoms, susceptibility, clinical, action, expectation, remark;

    /**
     * Excluded from storage, so it is not written back as a property; calling code sets it.
     */
    @Exclude
    public String key;

    public PNInterpretation() {

    }

    /**
     * Takes all ten values by position in declaration order. Swapping two arguments of the same
     * String type compiles but stores text under the wrong property.
     */
    public PNInterpretation(String date, String subjective, String generals, String disease, String newSymptoms, String susceptibility, String clinical, String action, String expectation, String remark) {
        this.date = date;
        this.subjective = subjective;
        this.generals = generals;
        this.disease = disease;
        this.newSymptoms = newSymptoms;
        this.susceptibility = susceptibility;
        this.clinical = clinical;
        this.action = action;
        this.expectation = expectation;
        this.remark = remark;
    }

    public String getAction() {
        return action;
    }

    public String getClinical() {
        return clinical;
    }

    public String getDate() {
        return date;
    }

    public String getDisease() {
        return disease;
    }

    public String getExpectation() {
        return expectation;
    }

    public String getGenerals() {
        return generals;
    }

    @Exclude
    public String getKey() {
        return key;
    }

    public String getNewSymptoms() {
        return newSymptoms;
    }

    public String getRemark() {
        return remark;
    }

    public String getSubjective() {
        return subjective;
    }

    public String getSusceptibility() {
        return susceptibility;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setClinical(String clinical) {
        this.clinical = clinical;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public void setExpectation(String expectation) {
        this.expectation = expectation;
    }

    public void setGenerals(String generals) {
        this.generals = generals;
    }

    @Exclude
    public void setKey(String key) {
        this.key = key;
    }

    public void setNewSymptoms(String newSymptoms) {
        this.newSymptoms = newSymptoms;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubjective(String subjective) {
        this.subjective = subjective;
    }

    public void setSusceptibility(String susceptibility) {
        this.susceptibility = susceptibility;
    }
}

/*
 * Firebase model of one progress note: a date, a criteria text, ten entries s1 to s10 and a
 * prescription, all strings. Firebase needs the empty constructor and the public getters to map
 * stored fields. key is excluded from both reading and writing, so callers set it from the node
 * key with setKey after reading.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class ProgressNote {

    @Exclude
    public String key;

    /**
     * date is stored as text, so ordering by it in a query sorts lexically, not by time.
     */
    public String date;
    public String criteria;
    public String s1;
    public String s2;
    public String s3;
    public String s4;
    public String s5;
    public String s6;
    public String s7;
    public String s8;
    public String s9;
    public String s10;
    public String prescription;

    public ProgressNote() {
    }

    /**
     * Arguments are positional, so swapping two s values silently stores them under the wrong
     * fields; key stays null until setKey.
     */
    public ProgressNote(String date, String criteria, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, String s10, String prescription) {
        this.date = date;
        this.criteria = criteria;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
        this.s4 = s4;
        this.s5 = s5;
        this.s6 = s6;
        this.s7 = s7;
        this.s8 = s8;
        this.s9 = s9;
        this.s10 = s10;
        this.prescription = prescription;
    }

    public String getDate() {
        return date;
    }

    public String getCriteria() {
        return criteria;
    }

    public String getS1() {
        return s1;
    }

    public String getS2() {
        return s2;
    }

    public String getS3() {
        return s3;
    }

    public String getS4() {
        return s4;
    }

    public String getS5() {
        return s5;
    }

    public String getS6() {
        return s6;
    }

    public String getS7() {
        return s7;
    }

    public String getS8() {
        return s8;
    }

    public String getS9() {
        return s9;
    }

    public String getS10() {
        return s10;
    }

    public String getPrescription() {
        return prescription;
    }

    @Exclude
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

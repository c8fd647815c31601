/*
 * Groups four PRData entries, each with criteria and reasons text, under one database node, where
 * each entry becomes its own child map named a, b, c or d. Both the outer record and every PRData
 * carry an excluded key, so no key is stored and callers assign them after reading.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class ProgressRecord {

    @Exclude
    public String key;

    /**
     * Any of the four may be null, for example after the no-arg constructor or when the stored
     * node lacks that child.
     */
    public PRData a;
    public PRData b;
    public PRData c;
    public PRData d;

    public ProgressRecord() {
    }

    public ProgressRecord(PRData a, PRData b, PRData c, PRData d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public PRData getA() {
        return a;
    }

    public PRData getB() {
        return b;
    }

    public PRData getC() {
        return c;
    }

    public PRData getD() {
        return d;
    }

    @Exclude
    public String getKey() {
        return key;
    }

    public void setA(PRData a) {
        this.a = a;
    }

    public void setB(PRData b) {
        this.b = b;
    }

    public void setC(PRData c) {
        this.c = c;
    }

    public void setD(PRData d) {
        this.d = d;
    }

    @Exclude
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Static so the mapper can build it through its no-arg constructor without an enclosing
     * ProgressRecord.
     */
    @IgnoreExtraProperties
    public static class PRData {

        @Exclude
        public String key;
        public String criteria;
        public String reasons;

        public PRData() {
        }

        public PRData(String criteria, String reasons) {
            this.criteria = criteria;
            this.reasons = reasons;
        }

        public String getCriteria() {
            return criteria;
        }

        @Exclude
        public String getKey() {
            return key;
        }

        public String getReasons() {
            return reasons;
        }

        public void setCriteria(String criteria) {
            this.criteria = criteria;
        }

        @Exclude
        public void setKey(String key) {
            this.key = key;
        }

        public void setReasons(String reasons) {
            this.reasons = reasons;
        }
    }
}

package com.valnozo.totality.modal;

import b.k.c.o.g_2;
import b.k.c.o.j_2;

@j_2
public class ProgressRecord {

    @g_2
    public String key;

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

    @g_2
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

    @g_2
    public void setKey(String key) {
        this.key = key;
    }

    @j_2
    public static class PRData {

        @g_2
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

        @g_2
        public String getKey() {
            return key;
        }

        public String getReasons() {
            return reasons;
        }

        public void setCriteria(String criteria) {
            this.criteria = criteria;
        }

        @g_2
        public void setKey(String key) {
            this.key = key;
        }

        public void setReasons(String reasons) {
            this.reasons = reasons;
        }
    }
}

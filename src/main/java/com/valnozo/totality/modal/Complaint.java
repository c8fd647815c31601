/*
 * Models a complaint made of four ComplaintData parts (location, sens, af, concomitant), each
 * pairing a text value and a rating with a case key. The complaint's own key and srno are excluded
 * from Firebase serialization, so only the four parts are stored, and unknown stored properties
 * are ignored when reading. The parts are held by reference as passed in.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Complaint {
    @Exclude
    public String complaintKey;
    /**
     * srno is not persisted; after loading it stays 0 unless setSrno is called.
     */
    @Exclude
    public int srno;
    public ComplaintData location, sens, af, concomitant;

    public Complaint(){}

    public Complaint(int srno, ComplaintData location, ComplaintData sens, ComplaintData af, ComplaintData concomitant) {
        this.srno = srno;
        this.location = location;
        this.sens = sens;
        this.af = af;
        this.concomitant = concomitant;
    }

    /**
     * Leaves srno at 0 and complaintKey null.
     */
    public Complaint(ComplaintData location, ComplaintData sens, ComplaintData af, ComplaintData concomitant) {
        this.location = location;
        this.sens = sens;
        this.af = af;
        this.concomitant = concomitant;
    }

    public ComplaintData getAf() {
        return af;
    }

    @Exclude
    public String getComplaintKey() {
        return complaintKey;
    }

    public ComplaintData getConcomitant() {
        return concomitant;
    }

    public ComplaintData getLocation() {
        return location;
    }

    public ComplaintData getSens() {
        return sens;
    }

    @Exclude
    public int getSrno() {
        return srno;
    }

    public void setAf(ComplaintData af) {
        this.af = af;
    }

    @Exclude
    public void setComplaintKey(String complaintKey) {
        this.complaintKey = complaintKey;
    }

    public void setConcomitant(ComplaintData concomitant) {
        this.concomitant = concomitant;
    }

    public void setLocation(ComplaintData location) {
        this.location = location;
    }

    public void setSens(ComplaintData sens) {
        this.sens = sens;
    }

    @Exclude
    public void setSrno(int srno) {
        this.srno = srno;
    }

    /**
     * One rated entry: data, rating and caseKey are stored with it, while complaintDataKey is
     * excluded and set only through its setter.
     */
    @IgnoreExtraProperties
    public static class ComplaintData {
        @Exclude
        public String complaintDataKey;
        public String data,caseKey;
        public int rating;

        public ComplaintData(){}

        /**
         * The argument order is caseKey, data, rating, which differs from the field declaration
         * order, so callers must pass the case key first.
         */
        public ComplaintData(String caseKey, String data, int rating) {
            this.caseKey = caseKey;
            this.data = data;
            this.rating = rating;
        }

        public String getCaseKey() {
            return caseKey;
        }

        @Exclude
        public String getComplaintDataKey() {
            return complaintDataKey;
        }

        public String getData() {
            return data;
        }

        public int getRating() {
            return rating;
        }

        public void setCaseKey(String caseKey) {
            this.caseKey = caseKey;
        }

        @Exclude
        public void setComplaintDataKey(String complaintDataKey) {
            this.complaintDataKey = complaintDataKey;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }


    }
}

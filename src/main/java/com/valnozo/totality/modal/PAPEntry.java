/*
 * Holds one stored entry with data text, an int rating, a title and case and record keys. It has
 * the same shape as LST.LstData without ms. key and name are excluded from storage and set in
 * memory.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class PAPEntry {
    public String data, caseKey, title, recordKey;
    public int rating;

    @Exclude
    public String key, name;

    /**
     * Required by the Firebase mapper to create the object before it assigns stored properties.
     */
    public PAPEntry() {

    }

    /**
     * Sets every stored property; key and name stay null until their setters run.
     */
    public PAPEntry(String data, int rating, String caseKey, String title, String recordKey) {
        this.data = data;
        this.rating = rating;
        this.caseKey = caseKey;
        this.title = title;
        this.recordKey = recordKey;
    }

    public String getCaseKey() {
        return caseKey;
    }

    public String getData() {
        return data;
    }

    @Exclude
    public String getKey() {
        return key;
    }

    @Exclude
    public String getName() {
        return name;
    }

    public int getRating() {
        return rating;
    }

    public String getRecordKey() {
        return recordKey;
    }

    public String getTitle() {
        return title;
    }

    public void setCaseKey(String caseKey) {
        this.caseKey = caseKey;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Exclude
    public void setKey(String key) {
        this.key = key;
    }

    @Exclude
    public void setName(String name) {
        this.name = name;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setRecordKey(String recordKey) {
        this.recordKey = recordKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

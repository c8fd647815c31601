/*
 * Models one stored Firebase record with onset and duration text, an event entry and an
 * interpretation entry, and keeps several collections beside them in memory only. The nested
 * LstData and LstLifeSpace types are the element types. LstData carries a title, data text, an ms
 * string, a rating and case and record keys, and LstLifeSpace carries a title and content. Fields
 * marked @Exclude, including the map and the three lists, are never written or read by the mapper
 * and must be filled by calling code.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@IgnoreExtraProperties
public class LST{
    public String onset, duration;

    /**
     * Starts as an empty map, so callers can put entries without creating it first.
     */
    @Exclude
    public HashMap<String, LstLifeSpace> lifeSpace = new HashMap<>();

    /**
     * Like the map, each of the three lists starts empty rather than null.
     */
    @Exclude
    public List<LstData> charExp = new ArrayList<>();

    @Exclude
    public List<LstData> causeAggAme = new ArrayList<>();

    @Exclude
    public List<LstData> attribute = new ArrayList<>();

    /**
     * Nine property names in a fixed order. getKey maps a position to a name, so reordering this
     * array changes what every index returns.
     */
    @Exclude
    public String[] keys = {
            "sr_no",
            "event",
            "onset",
            "duration",
            "lifeSpace",
            "charExp",
            "causeAggAme",
            "attribute",
            "interpretation"
    };

    public LstData event;

    public LstLifeSpace interpretation;

    @Exclude
    public String lstKey;

    /**
     * Needed by the Firebase mapper to create the object before it sets stored properties.
     */
    public LST() {

    }

    /**
     * Leaves event null; the in-memory collections keep their empty defaults.
     */
    public LST(String onset, String duration, LstLifeSpace interpretation) {
        this.onset = onset;
        this.duration = duration;
        this.interpretation = interpretation;
    }

    @Exclude
    public List<LstData> getAttribute() {
        return attribute;
    }

    @Exclude
    public List<LstData> getCauseAggAme() {
        return causeAggAme;
    }

    @Exclude
    public List<LstData> getCharExp() {
        return charExp;
    }

    public String getDuration() {
        return duration;
    }

    public LstData getEvent() {
        return event;
    }

    public LstLifeSpace getInterpretation() {
        return interpretation;
    }

    /**
     * Returns keys[i]. Valid i runs from 0 to 8, so getKey(2) gives "onset", and any other value
     * throws ArrayIndexOutOfBoundsException.
     */
    @Exclude
    public String getKey(int i) {
        return keys[i];
    }

    @Exclude
    public HashMap<String, LstLifeSpace> getLifeSpace() {
        return lifeSpace;
    }

    @Exclude
    public String getLstKey() {
        return lstKey;
    }

    public String getOnset() {
        return onset;
    }

    @Exclude
    public void setAttribute(List<LstData> attribute) {
        this.attribute = attribute;
    }

    @Exclude
    public void setCauseAggAme(List<LstData> causeAggAme) {
        this.causeAggAme = causeAggAme;
    }

    @Exclude
    public void setCharExp(List<LstData> charExp) {
        this.charExp = charExp;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEvent(LstData event) {
        this.event = event;
    }

    public void setInterpretation(LstLifeSpace interpretation) {
        this.interpretation = interpretation;
    }

    @Exclude
    public void setLifeSpace(HashMap<String, LstLifeSpace> lifeSpace) {
        this.lifeSpace = lifeSpace;
    }

    @Exclude
    public void setLstKey(String lstKey) {
        this.lstKey = lstKey;
    }

    public void setOnset(String onset) {
        this.onset = onset;
    }

    /**
     * Each entry is written with all its public fields. Because rating is an int, an entry loaded
     * without a rating key reads as 0.
     */
    @IgnoreExtraProperties
    public static class LstData {
        public String caseKey, title, data, ms, recordKey;
        public int rating;

        @Exclude
        public String lstDataKey;

        public LstData() {
        }

        /**
         * Sets the keys, title and ms; data stays null and rating stays 0 until their setters run.
         */
        public LstData(String caseKey, String title, String ms, String recordKey) {
            this.caseKey = caseKey;
            this.title = title;
            this.ms = ms;
            this.recordKey = recordKey;
        }

        public String getCaseKey() {
            return caseKey;
        }

        public String getData() {
            return data;
        }

        @Exclude
        public String getLstDataKey() {
            return lstDataKey;
        }

        public String getMs() {
            return ms;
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
        public void setLstDataKey(String lstDataKey) {
            this.lstDataKey = lstDataKey;
        }

        public void setMs(String ms) {
            this.ms = ms;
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

    /**
     * A title and content pair; its key field, named with a leading capital, is excluded from
     * storage.
     */
    @IgnoreExtraProperties
    public static class LstLifeSpace {

        public String title, content;

        @Exclude
        public String LstLifeSpaceKey;

        public LstLifeSpace() {
        }

        public LstLifeSpace(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        @Exclude
        public String getLstLifeSpaceKey() {
            return LstLifeSpaceKey;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Exclude
        public void setLstLifeSpaceKey(String lstLifeSpaceKey) {
            LstLifeSpaceKey = lstLifeSpaceKey;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}

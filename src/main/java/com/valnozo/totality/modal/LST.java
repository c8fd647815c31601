package com.valnozo.totality.modal;

import b.k.c.o.g_2;
import b.k.c.o.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@j_2
public class LST{
    public String onset, duration;

    @g_2
    public HashMap<String, LstLifeSpace> lifeSpace = new HashMap<>();

    @g_2
    public List<LstData> charExp = new ArrayList<>();

    @g_2
    public List<LstData> causeAggAme = new ArrayList<>();

    @g_2
    public List<LstData> attribute = new ArrayList<>();

    @g_2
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

    @g_2
    public String lstKey;

    public LST() {

    }

    public LST(String onset, String duration, LstLifeSpace interpretation) {
        this.onset = onset;
        this.duration = duration;
        this.interpretation = interpretation;
    }

    @g_2
    public List<LstData> getAttribute() {
        return attribute;
    }

    @g_2
    public List<LstData> getCauseAggAme() {
        return causeAggAme;
    }

    @g_2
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

    @g_2
    public String getKey(int i) {
        return keys[i];
    }

    @g_2
    public HashMap<String, LstLifeSpace> getLifeSpace() {
        return lifeSpace;
    }

    @g_2
    public String getLstKey() {
        return lstKey;
    }

    public String getOnset() {
        return onset;
    }

    @g_2
    public void setAttribute(List<LstData> attribute) {
        this.attribute = attribute;
    }

    @g_2
    public void setCauseAggAme(List<LstData> causeAggAme) {
        this.causeAggAme = causeAggAme;
    }

    @g_2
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

    @g_2
    public void setLifeSpace(HashMap<String, LstLifeSpace> lifeSpace) {
        this.lifeSpace = lifeSpace;
    }

    @g_2
    public void setLstKey(String lstKey) {
        this.lstKey = lstKey;
    }

    public void setOnset(String onset) {
        this.onset = onset;
    }

    @j_2
    public static class LstData {
        public String caseKey, title, data, ms, recordKey;
        public int rating;

        @g_2
        public String lstDataKey;

        public LstData() {
        }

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

        @g_2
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

        @g_2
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

    @j_2
    public static class LstLifeSpace {

        public String title, content;

        @g_2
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

        @g_2
        public String getLstLifeSpaceKey() {
            return LstLifeSpaceKey;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @g_2
        public void setLstLifeSpaceKey(String lstLifeSpaceKey) {
            LstLifeSpaceKey = lstLifeSpaceKey;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}

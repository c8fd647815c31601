/*
 * Groups six EETItem entries under one record whose key is excluded from Firebase data. Each
 * EETItem stores a name, comma-separated include and exclude strings and an onlySFFT flag, and
 * splits include or exclude into its own StringList on demand. Unlike the list getters in EET,
 * these keep the first split piece.
 */
package com.valnozo.totality.modal;

import app.util.StringList;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.ArrayList;
import java.util.Arrays;

@IgnoreExtraProperties
public class EETData {
   @Exclude
   public String eetKey;
    public EETItem eetItem1,eetItem2,eetItem3,eetItem4,eetItem5,eetItem6;

    public EETData(){}

    /**
     * The six items are held by reference exactly as passed, so a null argument leaves the
     * matching getter returning null.
     */
    public EETData(EETItem eetItem1, EETItem eetItem2, EETItem eetItem3, EETItem eetItem4, EETItem eetItem5, EETItem eetItem6) {
        this.eetItem1 = eetItem1;
        this.eetItem2 = eetItem2;
        this.eetItem3 = eetItem3;
        this.eetItem4 = eetItem4;
        this.eetItem5 = eetItem5;
        this.eetItem6 = eetItem6;
    }

    public EETItem getEetItem1() {
        return eetItem1;
    }

    public EETItem getEetItem2() {
        return eetItem2;
    }

    public EETItem getEetItem3() {
        return eetItem3;
    }

    public EETItem getEetItem4() {
        return eetItem4;
    }

    public EETItem getEetItem5() {
        return eetItem5;
    }

    public EETItem getEetItem6() {
        return eetItem6;
    }

    @Exclude
    public String getEetKey() {
        return eetKey;
    }

    public void setEetItem1(EETItem eetItem1) {
        this.eetItem1 = eetItem1;
    }

    public void setEetItem2(EETItem eetItem2) {
        this.eetItem2 = eetItem2;
    }

    public void setEetItem3(EETItem eetItem3) {
        this.eetItem3 = eetItem3;
    }

    public void setEetItem4(EETItem eetItem4) {
        this.eetItem4 = eetItem4;
    }

    public void setEetItem5(EETItem eetItem5) {
        this.eetItem5 = eetItem5;
    }

    public void setEetItem6(EETItem eetItem6) {
        this.eetItem6 = eetItem6;
    }

    @Exclude
    public void setEetKey(String eetKey) {
        this.eetKey = eetKey;
    }

    /**
     * As a static nested class it can be created and read from Firebase without an enclosing
     * EETData instance; its key and list fields are excluded from stored data.
     */
    public static class EETItem {
        @Exclude
        public String eetItemKey;
        public String name, include,exclude;
        public boolean onlySFFT;
        @Exclude
        public StringList includeData = new StringList();
        @Exclude
        public StringList excludeData = new StringList();

        public EETItem(){}

        public EETItem(String name, String include, String exclude, boolean onlySFFT) {
            this.name = name;
            this.include = include;
            this.exclude = exclude;
            this.onlySFFT = onlySFFT;
        }

        @Exclude
        public String getEetItemKey() {
            return eetItemKey;
        }

        public String getExclude() {
            return exclude;
        }

        @Exclude
        public StringList getExcludeData() {
            // Clears the list and refills it from exclude split on commas, keeping every piece:
            // "a,b" gives [a, b], "a,," gives [a], and "" gives one empty entry; exclude must be
            // non-null. The same field is returned on every call.
            excludeData.clear();
            excludeData.addAll(new ArrayList<String>(Arrays.asList(getExclude().split(","))));
            return excludeData;
        }

        public String getInclude() {
            return include;
        }

        @Exclude
        public StringList getIncludeData() {
            // Same steps as getExcludeData, applied to include.
            includeData.clear();
            includeData.addAll(new ArrayList<String>(Arrays.asList(getInclude().split(","))));
            return includeData;
        }

        public String getName() {
            return name;
        }

        public boolean isOnlySFFT() {
            return onlySFFT;
        }

        @Exclude
        public void setEetItemKey(String eetItemKey) {
            this.eetItemKey = eetItemKey;
        }

        public void setExclude(String exclude) {
            this.exclude = exclude;
        }

        public void setInclude(String include) {
            this.include = include;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnlySFFT(boolean onlySFFT) {
            this.onlySFFT = onlySFFT;
        }
    }
}

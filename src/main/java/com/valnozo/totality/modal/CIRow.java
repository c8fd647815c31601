/*
 * Models one named row with comma-separated include and exclude strings and a position, mapped to
 * Firebase so that rowKey and the derived lists stay out of stored data and unknown stored fields
 * are ignored on read. The list getters split the stored strings on demand into StringList fields
 * owned by the row.
 */
package com.valnozo.totality.modal;

import app.util.StringList;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.ArrayList;
import java.util.Arrays;

@IgnoreExtraProperties
public class CIRow {
    /**
     * rowKey is excluded from serialization, so after a read it is filled only through setRowKey.
     */
    @Exclude
    public String rowKey;
    public String name, include,exclude;

    @Exclude
    public StringList includeData = new StringList();
    @Exclude
    public StringList excludeData = new StringList();

    public int position;

    public CIRow(){}

    public CIRow(String name, String include, String exclude,int position) {
        this.name = name;
        this.include = include;
        this.exclude = exclude;
        this.position = position;
    }

    public String getExclude() {
        return exclude;
    }

    @Exclude
    public StringList getExcludeData() {
        // Clears and refills the same StringList on every call, so a list returned earlier changes
        // too; split keeps inner empty pieces and drops trailing ones, so "a,,b," gives [a, , b]
        // and "" gives one empty entry; exclude must be non-null.
        excludeData.clear();
        excludeData.addAll(new ArrayList<String>(Arrays.asList(getExclude().split(","))));
        return excludeData;
    }

    public String getInclude() {
        return include;
    }

    @Exclude
    public StringList getIncludeData() {
        // Same splitting as getExcludeData, applied to include, with no piece removed.
        includeData.clear();
        includeData.addAll(new ArrayList<String>(Arrays.asList(getInclude().split(","))));
        return includeData;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    @Exclude
    public String getRowKey() {
        return rowKey;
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

    public void setPosition(int position) {
        this.position = position;
    }

    @Exclude
    public void setRowKey(String rowKey) {
        this.rowKey = rowKey;
    }
}

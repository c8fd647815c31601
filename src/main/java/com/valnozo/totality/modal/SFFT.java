/*
 * Stores five text fields under one database node; title, form, time, function and structure are
 * the only persisted properties. key and analyzed are excluded, so they live only in memory: a
 * caller sets them after reading or passes them to the seven-argument constructor. Unknown stored
 * properties are ignored on read.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class SFFT {

    public String title;
    public String form;
    public String time;
    public String function;
    public String structure;

    @Exclude
    public String key;
    /**
     * A Boolean rather than boolean, so it stays null until set; callers must allow for null,
     * since unboxing a null value throws.
     */
    @Exclude
    public Boolean analyzed;

    public SFFT() {
    }

    public SFFT(String title, String form, String time, String function, String structure) {
        this.title = title;
        this.form = form;
        this.time = time;
        this.function = function;
        this.structure = structure;
    }

    /**
     * The last two arguments stay only on this object; writing it to the database drops them and
     * reading it back leaves them unset.
     */
    public SFFT(String title, String form, String time, String function, String structure, String key, Boolean analyzed) {
        this.title = title;
        this.form = form;
        this.time = time;
        this.function = function;
        this.structure = structure;
        this.key = key;
        this.analyzed = analyzed;
    }

    @Exclude
    public Boolean getAnalyzed() {
        return analyzed;
    }

    public String getForm() {
        return form;
    }

    public String getFunction() {
        return function;
    }

    @Exclude
    public String getKey() {
        return key;
    }

    public String getStructure() {
        return structure;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    @Exclude
    public void setAnalyzed(Boolean analyzed) {
        this.analyzed = analyzed;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    @Exclude
    public void setKey(String key) {
        this.key = key;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

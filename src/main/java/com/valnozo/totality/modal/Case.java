/*
 * Models a case record with a name, a comma-separated data string, several text fields, boolean
 * flags and a position, mapped to and from Firebase with the key and step fields excluded. Each
 * constructor sets a different subset of fields, and anything it skips keeps its Java default
 * (null, false or 0); cr, hideEvaluation and position are set only through setters.
 * getStepListData derives a list of step entries from data on each call.
 */
package com.valnozo.totality.modal;

import app.util.StringList;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.ArrayList;
import java.util.Arrays;

@IgnoreExtraProperties
public class Case {
    public String name, data,form,time,function,structure;
    /**
     * caseKey is not stored, so after a read it is filled only via setCaseKey.
     */
    @Exclude
    public String caseKey;
   /**
    * stepList is not persisted and starts empty; it changes only via setStepList or by mutating
    * the returned list.
    */
   @Exclude
   public ArrayList<Step> stepList = new ArrayList<>();
   @Exclude
   public StringList stepListData = new StringList();
    public boolean keyEvent,analysed,lst,sfft,cr,hideEvaluation,pdf;
    public int position;

    public Case(){}

    /**
     * Leaves lst, pdf, cr, hideEvaluation and position at their defaults.
     */
    public Case(String name, String data, String form, String time, String function, String structure, boolean keyEvent,boolean sfft, boolean analysed) {
        this.name = name;
        this.data = data;
        this.form = form;
        this.time = time;
        this.function = function;
        this.structure = structure;
        this.keyEvent = keyEvent;
        this.sfft = sfft;
        this.analysed = analysed;
    }

    public Case(String name, String data, String form, String time, String function, String structure, boolean keyEvent,boolean sfft, boolean lst, boolean pdf, boolean analysed) {
        this.name = name;
        this.data = data;
        this.form = form;
        this.time = time;
        this.function = function;
        this.structure = structure;
        this.keyEvent = keyEvent;
        this.sfft = sfft;
        this.lst = lst;
        this.pdf = pdf;
        this.analysed = analysed;
    }

    /**
     * Leaves form, time, function and structure null and every flag except analysed false.
     */
    public Case(String name, String data, boolean analysed) {
        this.name = name;
        this.data = data;
        this.analysed = analysed;
    }

    public Case(String name, String data, boolean keyEvent, boolean analysed) {
        this.name = name;
        this.data = data;
        this.keyEvent = keyEvent;
        this.analysed = analysed;
    }

    public Case(String name, String data, boolean keyEvent, boolean lst, boolean analysed) {
        this.name = name;
        this.data = data;
        this.keyEvent = keyEvent;
        this.lst = lst;
        this.analysed = analysed;
    }

    @Exclude
    public String getCaseKey() {
        return caseKey;
    }

    public String getData() {
        return data;
    }

    public String getForm() {
        return form;
    }

    public String getFunction() {
        return function;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    @Exclude
    public ArrayList<Step> getStepList() {
        return stepList;
    }

    @Exclude
    public StringList getStepListData() {
        // Reuses the stepListData field, clearing and refilling it from data, then discards the
        // first comma-separated piece: ",s1,s2" gives [s1, s2], "head,s1" gives [s1], and "" gives
        // an empty list; data must be non-null.
        stepListData.clear();
        stepListData.addAll(new ArrayList<String>(Arrays.asList(getData().split(","))));
        stepListData.remove(0);
        return stepListData;
    }

    public String getStructure() {
        return structure;
    }

    public String getTime() {
        return time;
    }

    public boolean isAnalysed() {
        return analysed;
    }

    public boolean isCr() {
        return cr;
    }

    public boolean isHideEvaluation() {
        return hideEvaluation;
    }

    public boolean isKeyEvent() {
        return keyEvent;
    }

    public boolean isLst() {
        return lst;
    }

    public boolean isPdf() {
        return pdf;
    }

    public boolean isSfft() {
        return sfft;
    }

    public void setAnalysed(boolean analysed) {
        this.analysed = analysed;
    }

    @Exclude
    public void setCaseKey(String caseKey) {
        this.caseKey = caseKey;
    }

    public void setCr(boolean cr) {
        this.cr = cr;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setHideEvaluation(boolean hideEvaluation) {
        this.hideEvaluation = hideEvaluation;
    }

    public void setKeyEvent(boolean keyEvent) {
        this.keyEvent = keyEvent;
    }

    public void setLst(boolean lst) {
        this.lst = lst;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPdf(boolean pdf) {
        this.pdf = pdf;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSfft(boolean sfft) {
        this.sfft = sfft;
    }

    @Exclude
    public void setStepList(ArrayList<Step> stepList) {
        this.stepList = stepList;
    }

    @Exclude
    public void setStepListData(StringList stepListData) {
        // A list passed here is cleared and refilled by the next getStepListData call, so its
        // prior contents do not survive that call.
        this.stepListData = stepListData;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

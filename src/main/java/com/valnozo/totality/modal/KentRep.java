/*
 * Maps one Firebase record of eleven text properties and three string lists. An identifier and a
 * sub-section string sit beside them, and their fields are marked @Exclude. Every string starts as
 * "" and every list as an empty ArrayList, so a field that nothing assigns reads as empty rather
 * than null. The accessors only return or replace their field.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.ArrayList;
import java.util.List;

@IgnoreExtraProperties
public class KentRep {
    /**
     * The "" defaults matter because the mapper assigns only the keys present in a snapshot; an
     * absent section_5, for example, stays "" after loading.
     */
    public String prp_1 = "", prp_2 = "", prp_3 = "", section_1 = "", section_2 = "", section_3 = "", section_4 = "",
            section_5 = "", section_6 = "", section_7 = "", section_main = "";

    /**
     * These are left to calling code rather than the stored record. They also start as "", so
     * callers can compare or concatenate them without a null check.
     */
    @Exclude
    public String kr_id = "", section_sub = "";

    /**
     * Each list starts empty. The setters replace the whole list object, so a list obtained
     * earlier from a getter is no longer the one held after a set.
     */
    public List<String> list_p1 = new ArrayList<>(), list_p2 = new ArrayList<>(), list_p3 = new ArrayList<>();

    /**
     * Required by the Firebase mapper, which builds the object empty and then fills it.
     */
    public KentRep() {
    }

    /**
     * Fills the eleven stored strings in the order given, which differs from the field declaration
     * order: section_main comes first and the three prp_ values last. The lists, kr_id and
     * section_sub keep their empty defaults.
     */
    public KentRep(String section_main,
                   String section_1,
                   String section_2,
                   String section_3,
                   String section_4,
                   String section_5,
                   String section_6,
                   String section_7,
                   String prp_1,
                   String prp_2,
                   String prp_3) {
        this.section_main = section_main;
        this.section_1 = section_1;
        this.section_2 = section_2;
        this.section_3 = section_3;
        this.section_4 = section_4;
        this.section_5 = section_5;
        this.section_6 = section_6;
        this.section_7 = section_7;
        this.prp_1 = prp_1;
        this.prp_2 = prp_2;
        this.prp_3 = prp_3;
    }

    public String getKr_id() {
        return kr_id;
    }

    public List<String> getList_p1() {
        return list_p1;
    }

    public List<String> getList_p2() {
        return list_p2;
    }

    public List<String> getList_p3() {
        return list_p3;
    }

    public String getPrp_1() {
        return prp_1;
    }

    public String getPrp_2() {
        return prp_2;
    }

    public String getPrp_3() {
        return prp_3;
    }

    public String getSection_1() {
        return section_1;
    }

    public String getSection_2() {
        return section_2;
    }

    public String getSection_3() {
        return section_3;
    }

    public String getSection_4() {
        return section_4;
    }

    public String getSection_5() {
        return section_5;
    }

    public String getSection_6() {
        return section_6;
    }

    public String getSection_7() {
        return section_7;
    }

    public String getSection_main() {
        return section_main;
    }

    public String getSection_sub() {
        return section_sub;
    }

    public void setKr_id(String kr_id) {
        this.kr_id = kr_id;
    }

    public void setList_p1(List<String> list_p1) {
        this.list_p1 = list_p1;
    }

    public void setList_p2(List<String> list_p2) {
        this.list_p2 = list_p2;
    }

    public void setList_p3(List<String> list_p3) {
        this.list_p3 = list_p3;
    }

    public void setPrp_1(String prp_1) {
        this.prp_1 = prp_1;
    }

    public void setPrp_2(String prp_2) {
        this.prp_2 = prp_2;
    }

    public void setPrp_3(String prp_3) {
        this.prp_3 = prp_3;
    }

    public void setSection_1(String section_1) {
        this.section_1 = section_1;
    }

    public void setSection_2(String section_2) {
        this.section_2 = section_2;
    }

    public void setSection_3(String section_3) {
        this.section_3 = section_3;
    }

    public void setSection_4(String section_4) {
        this.section_4 = section_4;
    }

    public void setSection_5(String section_5) {
        this.section_5 = section_5;
    }

    public void setSection_6(String section_6) {
        this.section_6 = section_6;
    }

    public void setSection_7(String section_7) {
        this.section_7 = section_7;
    }

    public void setSection_main(String section_main) {
        this.section_main = section_main;
    }

    public void setSection_sub(String section_sub) {
        this.section_sub = section_sub;
    }
}

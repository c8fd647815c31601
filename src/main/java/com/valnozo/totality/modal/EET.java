/*
 * Holds six em strings, six ep strings, two remarks and a comment as stored fields, plus an
 * excluded key and existence flag. Each getEmListN or getEpListN splits its string on commas into
 * a matching StringList field owned by the object, discards the first piece, and returns that same
 * field. The no-argument constructor sets every stored string to "", so these getters work on a
 * fresh object and yield empty lists.
 */
package com.valnozo.totality.modal;

import app.util.StringList;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.ArrayList;
import java.util.Arrays;

@IgnoreExtraProperties
public class EET {
    /**
     * isExist is not persisted; it defaults to false and changes only through setExist.
     */
    @Exclude
    public boolean isExist;

    /**
     * remark1, remark2 and comment have no list getters and are kept as plain text.
     */
    public String em1,em2,em3,em4,em5,em6,ep1,ep2,ep3, ep4,ep5,ep6,comment, remark1,remark2;

    /**
     * eetKey is excluded from stored data and is filled only through setEetKey.
     */
    @Exclude
    public String eetKey;

    /**
     * emList1 through epList6 are refilled by their getters, and each getter returns the field
     * itself, so a list held by a caller is overwritten by the next call to the same getter.
     */
    @Exclude
    public StringList emList1 = new StringList();
    @Exclude
    public StringList emList2 = new StringList();
    @Exclude
    public StringList emList3 = new StringList();
    @Exclude
    public StringList emList4 = new StringList();
    @Exclude
    public StringList emList5 = new StringList();
    @Exclude
    public StringList emList6 = new StringList();
    @Exclude
    public StringList epList1 = new StringList();
    @Exclude
    public StringList epList2 = new StringList();
    @Exclude
    public StringList epList3 = new StringList();
    @Exclude
    public StringList epList4 = new StringList();
    @Exclude
    public StringList epList5 = new StringList();
    @Exclude
    public StringList epList6 = new StringList();


    /**
     * Uses "" rather than null so split in the list getters never meets null; "".split(",") gives
     * one empty piece, which remove(0) then drops, leaving an empty list.
     */
    public EET(){
        em1 = ""; em2 = ""; em3 = ""; em4 = ""; em5 = ""; em6 = "";
        ep1 = ""; ep2 = ""; ep3 = ""; ep4 = ""; ep5 = ""; ep6 = "";
        remark1 = ""; remark2 = ""; comment = "";
    }

    /**
     * Strings passed here are stored as given; a null one makes the matching list getter throw
     * when it calls split.
     */
    public EET(String em1, String em2, String em3, String em4, String em5, String em6,
               String ep1, String ep2, String ep3, String ep4, String ep5, String ep6,
               String remark1, String remark2, String comment) {
        this.em1 = em1;
        this.em2 = em2;
        this.em3 = em3;
        this.em4 = em4;
        this.em5 = em5;
        this.em6 = em6;
        this.ep1 = ep1;
        this.ep2 = ep2;
        this.ep3 = ep3;
        this.ep4 = ep4;
        this.ep5 = ep5;
        this.ep6 = ep6;
        this.remark1 = remark1;
        this.remark2 = remark2;
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    @Exclude
    public String getEetKey() {
        return eetKey;
    }

    public String getEm1() {
        return em1;
    }

    public String getEm2() {
        return em2;
    }

    public String getEm3() {
        return em3;
    }

    public String getEm4() {
        return em4;
    }

    public String getEm5() {
        return em5;
    }

    public String getEm6() {
        return em6;
    }

    @Exclude
    public StringList getEmList1(){
        // Clears the list, splits em1 and drops the first piece: ",x,y" gives [x, y], "x,y" gives
        // [y], and trailing commas add no empty entries. The other eleven list getters follow the
        // same steps on their own strings.
        emList1.clear();
        emList1.addAll(new ArrayList<String>(Arrays.asList(getEm1().split(","))));
        emList1.remove(0);
        return emList1;
    }

    @Exclude
    public StringList getEmList2(){
        emList2.clear();
        emList2.addAll(new ArrayList<String>(Arrays.asList(getEm2().split(","))));
        emList2.remove(0);
        return emList2;
    }

    @Exclude
    public StringList getEmList3(){
        emList3.clear();
        emList3.addAll(new ArrayList<String>(Arrays.asList(getEm3().split(","))));
        emList3.remove(0);
        return emList3;
    }

    @Exclude
    public StringList getEmList4(){
        emList4.clear();
        emList4.addAll(new ArrayList<String>(Arrays.asList(getEm4().split(","))));
        emList4.remove(0);
        return emList4;
    }

    @Exclude
    public StringList getEmList5(){
        emList5.clear();
        emList5.addAll(new ArrayList<String>(Arrays.asList(getEm5().split(","))));
        emList5.remove(0);
        return emList5;
    }

    @Exclude
    public StringList getEmList6(){
        emList6.clear();
        emList6.addAll(new ArrayList<String>(Arrays.asList(getEm6().split(","))));
        emList6.remove(0);
        return emList6;
    }

    public String getEp1() {
        return ep1;
    }

    public String getEp2() {
        return ep2;
    }

    public String getEp3() {
        return ep3;
    }

    public String getEp4() {
        return ep4;
    }

    public String getEp5() {
        return ep5;
    }

    public String getEp6() {
        return ep6;
    }

    @Exclude
    public StringList getEpList1(){

        epList1.clear();
        epList1.addAll(new ArrayList<String>(Arrays.asList(getEp1().split(","))));
        epList1.remove(0);
        return epList1;
    }

    @Exclude
    public StringList getEpList2(){

        epList2.clear();
        epList2.addAll(new ArrayList<String>(Arrays.asList(getEp2().split(","))));
        epList2.remove(0);
        return epList2;
    }

    @Exclude
    public StringList getEpList3(){

        epList3.clear();
        epList3.addAll(new ArrayList<String>(Arrays.asList(getEp3().split(","))));
        epList3.remove(0);
        return epList3;
    }

    @Exclude
    public StringList getEpList4(){

        epList4.clear();
        epList4.addAll(new ArrayList<String>(Arrays.asList(getEp4().split(","))));
        epList4.remove(0);
        return epList4;
    }

    @Exclude
    public StringList getEpList5(){

        epList5.clear();
        epList5.addAll(new ArrayList<String>(Arrays.asList(getEp5().split(","))));
        epList5.remove(0);
        return epList5;
    }

    @Exclude
    public StringList getEpList6(){

        epList6.clear();
        epList6.addAll(new ArrayList<String>(Arrays.asList(getEp6().split(","))));
        epList6.remove(0);

        return epList6;
    }

    public String getRemark1() {
        return remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    @Exclude
    public boolean isExist() {
        return isExist;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Exclude
    public void setEetKey(String eetKey) {
        this.eetKey = eetKey;
    }

    public void setEm1(String em1) {
        this.em1 = em1;
    }

    public void setEm2(String em2) {
        this.em2 = em2;
    }

    public void setEm3(String em3) {
        this.em3 = em3;
    }

    public void setEm4(String em4) {
        this.em4 = em4;
    }

    public void setEm5(String em5) {
        this.em5 = em5;
    }

    public void setEm6(String em6) {
        this.em6 = em6;
    }

    public void setEp1(String ep1) {
        this.ep1 = ep1;
    }

    public void setEp2(String ep2) {
        this.ep2 = ep2;
    }

    public void setEp3(String ep3) {
        this.ep3 = ep3;
    }

    public void setEp4(String ep4) {
        this.ep4 = ep4;
    }

    public void setEp5(String ep5) {
        this.ep5 = ep5;
    }

    public void setEp6(String ep6) {
        this.ep6 = ep6;
    }

    /**
     * Writes the isExist field; since both this setter and isExist() are excluded, the flag stays
     * out of stored data.
     */
    @Exclude
    public void setExist(boolean exist) {
        isExist = exist;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }
}

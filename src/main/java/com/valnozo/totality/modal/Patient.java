/*
 * Holds a patient record for Firebase. The stored fields are name, opdNumber, diagnosis,
 * mobileNumber, record, summary, age and the isMale flag. The excluded fields uid, patientKey,
 * patientCase and two status flags are kept in memory, and the mapper never writes them. Unknown
 * stored keys are ignored on read.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Patient {
    /**
     * record and summary are free text. age is an int, so a record stored without age loads as 0.
     */
    public String name, opdNumber, diagnosis, mobileNumber, record, summary;
    public int age;
    public boolean isMale;

    /**
     * These are set by calling code after loading; the mapper does not fill them from the record.
     */
    @Exclude
    public String uid, patientKey, patientCase;
    /**
     * Both flags default to false until their setters run.
     */
    @Exclude
    public boolean isSampleCase, isMyPatient;

    /**
     * Needed by the Firebase mapper; unlike the other constructor, it leaves record and summary
     * null.
     */
    public Patient() {

    }

    /**
     * Sets record and summary to "" rather than null, so code reading them on a new patient gets
     * empty text.
     */
    public Patient(String name, int age, String opdNumber, String diagnosis, String mobileNumber, boolean isMale) {
        this.name = name;
        this.age = age;
        this.opdNumber = opdNumber;
        this.diagnosis = diagnosis;
        this.mobileNumber = mobileNumber;
        this.isMale = isMale;
        this.record = "";
        this.summary = "";
    }

    public int getAge() {
        return age;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getOpdNumber() {
        return opdNumber;
    }

    @Exclude
    public String getPatientCase() {
        return patientCase;
    }

    @Exclude
    public String getPatientKey() {
        return patientKey;
    }

    public String getRecord() {
        return record;
    }

    public String getSummary() {
        return summary;
    }

    @Exclude
    public String getUid() {
        return uid;
    }

    public boolean isMale() {
        return isMale;
    }

    @Exclude
    public boolean isMyPatient() {
        return isMyPatient;
    }

    @Exclude
    public boolean isSampleCase() {
        return isSampleCase;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setMale(boolean male) {
        isMale = male;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Exclude
    public void setMyPatient(boolean myPatient) {
        isMyPatient = myPatient;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpdNumber(String opdNumber) {
        this.opdNumber = opdNumber;
    }

    @Exclude
    public void setPatientCase(String patientCase) {
        this.patientCase = patientCase;
    }

    @Exclude
    public void setPatientKey(String patientKey) {
        this.patientKey = patientKey;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    @Exclude
    public void setSampleCase(boolean sampleCase) {
        isSampleCase = sampleCase;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Exclude
    public void setUid(String uid) {
        this.uid = uid;
    }
}

/*
 * Records one payment: payer details, plan, payment mode, amount, start and end dates and a
 * timestamp. Only tranKey is excluded from the database. Unlike most of the models it lacks
 * @IgnoreExtraProperties, so the mapper warns about stored properties that have no matching field
 * instead of skipping them quietly.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;

public class Transaction {

    public String name;
    public String email;
    public String mobileNumber;
    public String planId;
    public String planName;
    public String paymentMode;
    public String startDate;
    public String endDate;
    /**
     * Not set by the constructor, so it stays 0 until setTimestamp is called.
     */
    public long timestamp;
    /**
     * A whole number in a long, so fractional amounts cannot be held; any conversion to whole
     * units must happen before it is set.
     */
    public long amount;
    @Exclude
    public String tranKey;

    public Transaction() {
    }

    /**
     * Parameter order differs from field order: paymentMode comes before planId and planName, and
     * amount precedes the two dates. Most arguments are strings, so a swapped pair compiles
     * unnoticed.
     */
    public Transaction(String name, String email, String mobileNumber, String paymentMode, String planId, String planName, long amount, String startDate, String endDate) {
        this.name = name;
        this.email = email;
        this.mobileNumber = mobileNumber;
        this.paymentMode = paymentMode;
        this.planId = planId;
        this.planName = planName;
        this.amount = amount;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public long getAmount() {
        return amount;
    }

    public String getEmail() {
        return email;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getStartDate() {
        return startDate;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Exclude
    public String getTranKey() {
        return tranKey;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Exclude
    public void setTranKey(String tranKey) {
        this.tranKey = tranKey;
    }
}

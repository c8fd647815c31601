/*
 * Holds a person's profile and last login time; uid is excluded, so it is not stored and the
 * caller sets it. lastLogin is an Object because it holds either the server timestamp placeholder
 * before a write or the stored number after a read.
 */
package com.valnozo.totality.modal;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.ServerValue;

@IgnoreExtraProperties
public class User {

    @Exclude
    public String uid;
    public String name;
    public String phoneNumber;
    public String emailId;
    public String address;
    public String photoUrl;
    public Object lastLogin;

    public User() {
    }

    /**
     * Sets lastLogin to ServerValue.TIMESTAMP, a marker the database server replaces with its own
     * current time in milliseconds when the object is written.
     */
    public User(String name, String phoneNumber, String emailId, String address) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.emailId = emailId;
        this.address = address;
        this.lastLogin = ServerValue.TIMESTAMP;
    }

    public User(String name, String phoneNumber, String emailId, String address, Object lastLogin) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.emailId = emailId;
        this.address = address;
        this.lastLogin = lastLogin;
    }

    public String getAddress() {
        return address;
    }

    public String getEmailId() {
        return emailId;
    }

    public Object getLastLogin() {
        return lastLogin;
    }

    /**
     * Returns the value only when it is a Long, as after reading a stored time; a fresh object
     * from the four-argument constructor still holds the placeholder, so this returns null.
     */
    @Exclude
    public Long getLastLoginLong(boolean reserved) {
        if(lastLogin instanceof Long) return (Long) lastLogin;
        else return null;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    @Exclude
    public String getUid() {
        return uid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setLastLogin(Object lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Exclude
    public void setUid(String uid) {
        this.uid = uid;
    }
}

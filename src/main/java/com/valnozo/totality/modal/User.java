package com.valnozo.totality.modal;

import b.k.c.o.g_2;
import b.k.c.o.j_2;
import b.k.c.o.n_2;

@j_2
public class User {

    @g_2
    public String uid;
    public String name;
    public String phoneNumber;
    public String emailId;
    public String address;
    public String photoUrl;
    public Object lastLogin;

    public User() {
    }

    public User(String name, String phoneNumber, String emailId, String address) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.emailId = emailId;
        this.address = address;
        this.lastLogin = n_2.a;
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

    @g_2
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

    @g_2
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

    @g_2
    public void setUid(String uid) {
        this.uid = uid;
    }
}

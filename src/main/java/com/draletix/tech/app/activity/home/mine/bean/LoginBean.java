/*
 * Holds the signed-in user as one Serializable object; after a successful login
 * OneKeyLoginActivity sets all five fields from AuthLoginBean and saves it.
 */
package com.draletix.tech.app.activity.home.mine.bean;

import java.io.Serializable;

/**
 * Stored sign-in (SharedPrefereceAuthLogin): the cookie name/value the backend gave at login, the user id and phone.
 */
public class LoginBean implements Serializable {
    /**
     * Copied from userInfoVo.uid of the login answer; 0 until set.
     */
    public int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Copied unchanged from data.isFirst.
     */
    public int isFirst;

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    /**
     * tokenName and tokenValue are written together from one login answer.
     */
    public String tokenName;

    public String getTokenName() {
        return tokenName;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    public String tokenValue;

    public String getTokenValue() {
        return tokenValue;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

    public String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

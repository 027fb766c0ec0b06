/*
 * Serializable profile in which every value is a String, including numbers such as height, weight
 * and the step goal. Each value is a public field with a getter and setter, so callers parse and
 * format the numbers themselves.
 */
package com.draletix.tech.app.netModule.entity.user;

import java.io.Serializable;

/**
 * The local user's profile (SharedPrefereceUser); all values are kept as text.
 */
public class UserEntity implements Serializable {
    public String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * userName and nickName start as empty strings, so a new profile shows blank names rather than
     * null, but the setters can still store null.
     */
    public String userName = "";

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String nickName = "";

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * sex and every field below it read null until set, unlike the two names above.
     */
    public String sex;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String birthYear;

    public String getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public String height;

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String weight;

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * goalStep holds the step goal as text, so code that converts it to a number must handle null
     * or non-numeric text.
     */
    public String goalStep;

    public String getGoalStep() {
        return goalStep;
    }

    public void setGoalStep(String goalStep) {
        this.goalStep = goalStep;
    }

    /**
     * step is stored separately from goalStep, and nothing here relates the two.
     */
    public String step;

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String idNum;

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}

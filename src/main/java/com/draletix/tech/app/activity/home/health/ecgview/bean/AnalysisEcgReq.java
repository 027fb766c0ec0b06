/*
 * A request body holding the uid, the sampling frequency as text and the samples as boxed
 * integers; all fields are public with getters and setters.
 */
package com.draletix.tech.app.activity.home.health.ecgview.bean;

/**
 * Body of the partner's ECG analysis (/device/analyzeECGDataResults).
 */
public class AnalysisEcgReq {
    public String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String frequency;

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    /**
     * Null until set.
     */
    public Integer[] ecgList;

    public Integer[] getEcgList() {
        return ecgList;
    }

    public void setEcgList(Integer[] ecgList) {
        this.ecgList = ecgList;
    }
}

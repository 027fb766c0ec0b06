package com.draletix.tech.app.sharedpreferences.entity;

import java.io.Serializable;

/**
 * One saved ECG recording: the samples as comma separated text, the heart rate, the time
 * (yyyy-MM-dd HH:mm:ss), the samples per second (type), the analysis result and its description,
 * and its order among the saved recordings (position).
 */
public class ElectrocardiogramEntity implements Serializable {
    private String electrocardiogram;
    private int ecgRateValue;
    private String time;
    private int type;
    private String ecgResult;
    private String resultDesc;
    private int position;

    public String getElectrocardiogram() {
        return electrocardiogram;
    }

    public void setElectrocardiogram(String electrocardiogram) {
        this.electrocardiogram = electrocardiogram;
    }

    public int getEcgRateValue() {
        return ecgRateValue;
    }

    public void setEcgRateValue(int ecgRateValue) {
        this.ecgRateValue = ecgRateValue;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEcgResult() {
        return ecgResult;
    }

    public void setEcgResult(String ecgResult) {
        this.ecgResult = ecgResult;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

/*
 * Carries one reading as plain Serializable fields, so it can travel in a Bundle or Intent extra;
 * toString prints every field for logging.
 */
package com.draletix.tech.app.bleMoudle.measure;

import java.io.Serializable;

/**
 * One reading from the watch: heart rate (bpm), oxygen (%), blood pressure high/low (mmHg) and
 * temperature (°C). A value of 0 means not measured. date is in seconds.
 */
public class DevMeasureBean implements Serializable {
    private MeasureType type;
    /**
     * Seconds: multiply by 1000 for millisecond APIs such as java.util.Date, so 1000 becomes
     * 1000000.
     */
    private long date;
    private int intHr;
    private int intOx;
    private int intBpH;
    private int intBpL;
    /**
     * Only temperature is a float, so a value like 36.5 keeps its decimal, while the other
     * readings are whole numbers.
     */
    private float temp;

    public MeasureType getType() {
        return type;
    }

    public void setType(MeasureType type) {
        this.type = type;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getIntHr() {
        return intHr;
    }

    public void setIntHr(int intHr) {
        this.intHr = intHr;
    }

    public int getIntOx() {
        return intOx;
    }

    public void setIntOx(int intOx) {
        this.intOx = intOx;
    }

    public int getIntBpH() {
        return intBpH;
    }

    public void setIntBpH(int intBpH) {
        this.intBpH = intBpH;
    }

    public int getIntBpL() {
        return intBpL;
    }

    public void setIntBpL(int intBpL) {
        this.intBpL = intBpL;
    }

    public float getTemp() {
        return temp;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }

    @Override
    public String toString() {
        // Lists raw values, so an unmeasured reading shows as 0 rather than being left out.
        return "DevMeasureBean{type=" + type + ", date=" + date + ", intHr=" + intHr + ", intOx=" + intOx
                + ", intBpH=" + intBpH + ", intBpL=" + intBpL + ", temp=" + temp + '}';
    }
}

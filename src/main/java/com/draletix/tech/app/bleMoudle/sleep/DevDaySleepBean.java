/*
 * Carries one day of sleep as minute totals plus that day's raw record bytes, in plain
 * serializable getters and setters with no checks.
 */
package com.draletix.tech.app.bleMoudle.sleep;

import java.io.Serializable;

/**
 * One day's sleep totals in minutes, with the day's raw records as hex (header 95xxxx, then 6 bytes
 * per record). date is local midnight in seconds.
 */
public class DevDaySleepBean implements Serializable {
    private long date;
    /**
     * The three totals are stored as given; nothing here checks that they match the records in
     * bleHexStr.
     */
    private int totalDeep;
    private int totalLight;
    private int totalAwake;
    /**
     * Stays null until set; the records are kept as hex text rather than bytes.
     */
    private String bleHexStr;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getTotalDeep() {
        return totalDeep;
    }

    public void setTotalDeep(int totalDeep) {
        this.totalDeep = totalDeep;
    }

    public int getTotalLight() {
        return totalLight;
    }

    public void setTotalLight(int totalLight) {
        this.totalLight = totalLight;
    }

    public int getTotalAwake() {
        return totalAwake;
    }

    public void setTotalAwake(int totalAwake) {
        this.totalAwake = totalAwake;
    }

    public String getBleHexStr() {
        return bleHexStr;
    }

    public void setBleHexStr(String bleHexStr) {
        this.bleHexStr = bleHexStr;
    }

    /**
     * Prints every field, including the whole hex string, so a full day of records makes a long
     * line.
     */
    @Override
    public String toString() {
        return "DevDaySleepBean{" +
                "date=" + date +
                ", totalDeep=" + totalDeep +
                ", totalLight=" + totalLight +
                ", totalAwake=" + totalAwake +
                ", bleHexStr=" + bleHexStr +
                '}';
    }
}

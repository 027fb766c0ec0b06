/*
 * Carries one sleep record as start, length, kind and raw bytes, in plain serializable getters and
 * setters.
 */
package com.draletix.tech.app.bleMoudle.sleep;

import java.io.Serializable;

/**
 * One sleep record: start time in seconds, duration in minutes, sleepType 1 deep, 2 light, 3 awake,
 * and its 6 raw bytes as hex.
 */
public class DevMinuteSleepBean implements Serializable {
    private long date;
    /**
     * Minutes, so the record ends at date plus duration times 60 seconds.
     */
    private int duration;
    /**
     * Stored as given; no check limits it to the three documented kinds.
     */
    private int sleepType;
    /**
     * Null until set.
     */
    private String bleHexString;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public String getBleHexString() {
        return bleHexString;
    }

    public void setBleHexString(String bleHexString) {
        this.bleHexString = bleHexString;
    }

    @Override
    public String toString() {
        return "DevMinuteSleepBean{" +
                "date=" + date +
                ", duration=" + duration +
                ", sleepType=" + sleepType +
                ", bleHexString=" + bleHexString +
                '}';
    }
}

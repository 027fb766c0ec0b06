/*
 * Holds one hour record of step data, as DevStepUtil builds it from device bytes or from saved
 * hex: its hour, steps, calories, distance, sport time, its date and the hex of its frame.
 */
package com.draletix.tech.app.bleMoudle.step;

import java.io.Serializable;

public class DevMinuteStepBean implements Serializable {
    private String dateStr;
    /**
     * Hour index from the frame; DevStepUtil counts 0 to 47 as data hours and treats 255 as the
     * end-of-batch marker.
     */
    private int hour;
    private int stepCount;
    private int calorie;
    private int distanceM;
    private int sportTime;
    /**
     * Written only by its setter and shown only by toString; getDateTimeStr never reads this
     * field.
     */
    private String dateTimeStr;
    /**
     * When receiveData builds the record, this holds the hex of the whole 17-byte frame, which
     * receiveData later slices when it joins a day's records.
     */
    private String bleHexStr;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public String getDateTimeStr() {
        // Built from dateStr and hour on every call. For example, hour 7 gives dateStr followed by
        // " 07:00:00". While dateStr is unset, the text starts with "null".
        return String.format("%s %02d:00:00", getDateStr(), this.hour);
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistanceM() {
        return distanceM;
    }

    public void setDistanceM(int distanceM) {
        this.distanceM = distanceM;
    }

    public int getSportTime() {
        return sportTime;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public void setDateTimeStr(String dateTimeStr) {
        this.dateTimeStr = dateTimeStr;
    }

    public String getBleHexStr() {
        return bleHexStr;
    }

    public void setBleHexStr(String bleHexStr) {
        this.bleHexStr = bleHexStr;
    }

    @Override
    public String toString() {
        return "DevDayMinuteStepEntity{" +
                ", dateStr='" + dateStr + '\'' +
                ", hour=" + hour +
                ", stepCount=" + stepCount +
                ", calorie=" + calorie +
                ", distanceM=" + distanceM +
                ", sportTime=" + sportTime +
                ", dateTimeStr='" + dateTimeStr + '\'' +
                ", bleHexStr='" + bleHexStr + '\'' +
                '}';
    }
}

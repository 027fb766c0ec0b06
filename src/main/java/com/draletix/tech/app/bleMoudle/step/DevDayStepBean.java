/*
 * Carries one day's step totals from the watch in plain serializable getters and setters, with no
 * checks or conversions.
 */
package com.draletix.tech.app.bleMoudle.step;

import java.io.Serializable;

/**
 * One day's step totals from the watch (0xB3): distance in metres, sport time in minutes, date in
 * seconds.
 */
public class DevDayStepBean implements Serializable {
    private long date;
    /**
     * Set separately from date; nothing here keeps the two in step, so a reader should not assume
     * they agree.
     */
    private String dateStr;
    private int step;
    /**
     * Whole number with no unit stated in this class; stored as given.
     */
    private int calorie;
    private int distance;
    /**
     * Minutes, stored as given; like the other totals it is 0 until set.
     */
    private int sportTime;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getSportTime() {
        return sportTime;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    /**
     * Prints every field, both date forms included.
     */
    @Override
    public String toString() {
        return "DevDayStepBean{" +
                "date=" + date +
                ", dateStr=" + dateStr +
                ", step=" + step +
                ", calorie=" + calorie +
                ", distance=" + distance +
                ", sportTime=" + sportTime +
                '}';
    }
}

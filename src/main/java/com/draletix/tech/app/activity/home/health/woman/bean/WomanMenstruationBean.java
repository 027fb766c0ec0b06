/*
 * Holds one user's cycle settings: a pregnancy flag, the period length in days, the cycle interval
 * in days and the last period start. WomanDataUtils reads these values to split a cycle into
 * stretches and to place them on calendar days.
 */
package com.draletix.tech.app.activity.home.health.woman.bean;

import java.io.Serializable;

public class WomanMenstruationBean implements Serializable {

    private boolean isPregnancy = false;//是否怀孕
    private int days;//经期天数
    private int interval;//经期间隔
    /**
     * WomanDataUtils multiplies this value by 1000 before building a Date, so it must be stored in
     * seconds, not milliseconds.
     */
    private long lastStartDate;

    public boolean isPregnancy() {
        return isPregnancy;
    }

    public void setPregnancy(boolean pregnancy) {
        isPregnancy = pregnancy;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * 上次的经期（秒）
     */
    public long getLastStartDate() {
        return lastStartDate;
    }

    public void setLastStartDate(long lastStartDate) {
        this.lastStartDate = lastStartDate;
    }

    @Override
    public String toString() {
        return "WomanMenstruationBean{" +
                "isPregnancy=" + isPregnancy +
                ", days=" + days +
                ", interval=" + interval +
                ", lastStartDate=" + lastStartDate +
                '}';
    }
}

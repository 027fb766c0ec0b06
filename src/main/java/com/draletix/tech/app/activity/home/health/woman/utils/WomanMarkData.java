/*
 * Carries the day counts that calculationWomanData derives from one cycle's settings: the lengths
 * of the opening safe, ovulation and closing safe stretches, and the ovulation day's position.
 * mark paints consecutive days from these lengths, and getDateAndType compares today's day number
 * against their running sums.
 */
package com.draletix.tech.app.activity.home.health.woman.utils;

public class WomanMarkData {

    private int ovulationDayCount = 0;// 排卵期天数
    /**
     * This index is 1-based, so mark compares it minus one with its 0-based loop counter. A value
     * past the ovulation day count marks no ovulation day.
     */
    private int ovulationDayIndex = 0;// 排卵日在排卵期中的序号
    /**
     * Set as the remainder after the other two stretches, so the stretches plus the period days
     * equal the interval.
     */
    private int safe1DayCount = 0;//开始安全期天数
    private int safe2DayCount = 0;//结束安全期天数

    public int getOvulationDayCount() {
        return ovulationDayCount;
    }

    public void setOvulationDayCount(int ovulationDayCount) {
        this.ovulationDayCount = ovulationDayCount;
    }

    public int getOvulationDayIndex() {
        return ovulationDayIndex;
    }

    public void setOvulationDayIndex(int ovulationDayIndex) {
        this.ovulationDayIndex = ovulationDayIndex;
    }

    public int getSafe1DayCount() {
        return safe1DayCount;
    }

    public void setSafe1DayCount(int safe1DayCount) {
        this.safe1DayCount = safe1DayCount;
    }

    public int getSafe2DayCount() {
        return safe2DayCount;
    }

    public void setSafe2DayCount(int safe2DayCount) {
        this.safe2DayCount = safe2DayCount;
    }

    @Override
    public String toString() {
        return "WomanMarkData{" +
                " 排卵天数 ovulationDayCount=" + ovulationDayCount +
                ", 排卵日  ovulationDayIndex=" + ovulationDayIndex +
                ", 安全期1 safe1DayCount=" + safe1DayCount +
                ", 安全期2 safe2DayCount=" + safe2DayCount +
                '}';
    }
}

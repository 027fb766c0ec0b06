/*
 * Carries step, time, calorie and distance figures over a range of days, as sums or as averages
 * depending on who fills it. It is a plain holder with no primary key and no ORM annotation, and
 * each figure starts at 0.
 */
package com.draletix.tech.app.database.step;

/**
 * 步数统计: 总和或平均值
 */
public class StepTotalBean {
    private int totalStep;
    private int totalTime;
    private int totalCalorie;
    private int totalDistance;

    public int getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getTotalCalorie() {
        return totalCalorie;
    }

    public void setTotalCalorie(int totalCalorie) {
        this.totalCalorie = totalCalorie;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }
}

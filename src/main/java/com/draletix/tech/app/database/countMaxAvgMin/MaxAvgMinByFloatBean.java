/*
 * Carries the largest value, the smallest value and the mean of a float series. It computes none
 * of them, so the caller sets all three, and any field left unset reads as 0.
 */
package com.draletix.tech.app.database.countMaxAvgMin;

/**
 * 最大，最小值，平均值 (小数)
 */
public class MaxAvgMinByFloatBean {
    private float max;
    private float min;
    private float avg;

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getAvg() {
        return avg;
    }

    public void setAvg(float avg) {
        this.avg = avg;
    }
}

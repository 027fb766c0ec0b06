/*
 * Carries the largest value, the smallest value and the mean of a series in two forms, as whole
 * numbers and as floats. It does no arithmetic, so the caller must fill each pair, and nothing
 * keeps the two forms in step.
 */
package com.draletix.tech.app.database.countMaxAvgMin;

/**
 * 最大，最小值，平均值; the _f fields keep the decimals.
 */
public class MaxAvgMinByIntBean {
    private int max;
    private int min;
    private int avg;
    /**
     * The float fields keep fractions that the int fields cannot hold; for example, a mean of 72.5
     * can sit here while the int avg holds 72 or 73.
     */
    private float max_f;
    private float min_f;
    private float avg_f;

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getAvg() {
        return avg;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public float getMax_f() {
        return max_f;
    }

    public void setMax_f(float max_f) {
        this.max_f = max_f;
    }

    public float getMin_f() {
        return min_f;
    }

    public void setMin_f(float min_f) {
        this.min_f = min_f;
    }

    public float getAvg_f() {
        return avg_f;
    }

    public void setAvg_f(float avg_f) {
        this.avg_f = avg_f;
    }
}

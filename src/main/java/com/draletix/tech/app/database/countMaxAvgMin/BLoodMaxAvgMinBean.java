/*
 * Plain holder for blood-pressure statistics: the maximum, average and minimum of the high (H) and
 * low (L) readings, each an int that defaults to 0. Callers fill it through the setters. toString
 * prints all six values on one line, for logging.
 */
package com.draletix.tech.app.database.countMaxAvgMin;

/**
 * 血压的最大，最小值，平均值
 */
public class BLoodMaxAvgMinBean {
    private int maxH;//高
    private int maxL;//低
    private int avgH;//高
    private int avgL;//低
    private int minH;//高
    private int minL;//低

    public int getMaxH() {
        return maxH;
    }

    public void setMaxH(int maxH) {
        this.maxH = maxH;
    }

    public int getMaxL() {
        return maxL;
    }

    public void setMaxL(int maxL) {
        this.maxL = maxL;
    }

    public int getAvgH() {
        return avgH;
    }

    public void setAvgH(int avgH) {
        this.avgH = avgH;
    }

    public int getAvgL() {
        return avgL;
    }

    public void setAvgL(int avgL) {
        this.avgL = avgL;
    }

    public int getMinH() {
        return minH;
    }

    public void setMinH(int minH) {
        this.minH = minH;
    }

    public int getMinL() {
        return minL;
    }

    public void setMinL(int minL) {
        this.minL = minL;
    }

    @Override
    public String toString() {
        // Lists all six fields in declaration order.
        return "BLoodMaxAvgMinBean{" +
                "maxH=" + maxH +
                ", maxL=" + maxL +
                ", avgH=" + avgH +
                ", avgL=" + avgL +
                ", minH=" + minH +
                ", minL=" + minL +
                '}';
    }
}

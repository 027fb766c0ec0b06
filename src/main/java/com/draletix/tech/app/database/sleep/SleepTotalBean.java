/*
 * Carries three minute counts, for deep sleep, light sleep and time awake. It sums or averages
 * nothing itself, and any field left unset reads as 0.
 */
package com.draletix.tech.app.database.sleep;

/**
 * 睡眠统计 (分钟): 总和或平均值
 */
public class SleepTotalBean {
    private int deep;
    private int light;
    private int awake;

    public int getDeep() {
        return deep;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public int getAwake() {
        return awake;
    }

    public void setAwake(int awake) {
        this.awake = awake;
    }
}

/*
 * Serializable pair of a timed setting: an enable flag and an interval that the field note gives
 * in minutes. toString prints both.
 */
package com.draletix.tech.app.sharedpreferences.entity;

import java.io.Serializable;

public class TempSettingEntity implements Serializable {

    /**
     * Defaults to false on a new instance because it is never set in a constructor.
     */
    private boolean enable;//是否开启
    /**
     * Starts at 0, and setTimeSpace accepts any int without a range check.
     */
    private int timeSpace;//间隔时间分钟

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getTimeSpace() {
        return timeSpace;
    }

    public void setTimeSpace(int timeSpace) {
        this.timeSpace = timeSpace;
    }

    @Override
    public String toString() {
        return "TempSettingEntity{" +
                "enable=" + enable +
                ", timeSpace=" + timeSpace +
                '}';
    }
}

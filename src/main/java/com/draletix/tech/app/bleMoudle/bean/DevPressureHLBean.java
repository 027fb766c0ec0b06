/*
 * Carries a blood pressure setting as a serializable value: an on/off flag plus a high and a low
 * reading, stored as plain ints.
 */
package com.draletix.tech.app.bleMoudle.bean;

import java.io.Serializable;

public class DevPressureHLBean implements Serializable {
    private boolean bloodSwitch;  // 自动开关
    private int bloodHeight = 0;  // 高压
    private int bloodLow = 0; // 低压

    public boolean getBloodSwitch() {
        return bloodSwitch;
    }

    public void setBloodSwitch(boolean bloodSwitch) {
        this.bloodSwitch = bloodSwitch;
    }

    public int getBloodHeight() {
        return bloodHeight;
    }

    /**
     * Stores any int with no range check, and nothing ties it to bloodLow, so a high value below
     * the low value is kept as given. Both values start at 0 until set.
     */
    public void setBloodHeight(int bloodHeight) {
        this.bloodHeight = bloodHeight;
    }

    public int getBloodLow() {
        return bloodLow;
    }

    public void setBloodLow(int bloodLow) {
        this.bloodLow = bloodLow;
    }

    @Override
    public String toString() {
        return "DevPressureHLBean{" +
                "bloodSwitch=" + bloodSwitch +
                ", bloodHight=" + bloodHeight +
                ", bloodLow=" + bloodLow +
                '}';
    }
}

/*
 * Serializable bag of per-device values: the firmware name, the last selected dial index, the
 * 24-hour flag, the temperature unit index, the total dial count and the dlhIndex. Plain getters
 * and setters read and write them, and getTempIndex is the one accessor that changes a value on
 * the way out. toString lists every field except dlhIndex.
 */
package com.draletix.tech.app.sharedpreferences.entity;

import java.io.Serializable;

public class DeviceOtherInfoEntity implements Serializable {


    /**
     * The no-argument constructor leaves firmwareName null and every int and boolean at its
     * declared default, 0 or false.
     */
    public DeviceOtherInfoEntity() {
    }

    /**
     * Sets only the firmware name, and the other fields keep their defaults.
     */
    public DeviceOtherInfoEntity(String firmwareName) {
        this.firmwareName = firmwareName;
    }

    //固件名称
    private String firmwareName;
    /**
     * A new instance starts at index 0, and no setter checks the range against dialTotalCount.
     */
    private int lastSelectDialIndex = 0;//如果表盘更换,则用作默认表盘
    private boolean isTimeFormat24 = false;//时间是否是24小时
    /**
     * No setter limits this value, so anything can be stored, including 255.
     */
    private int tempIndex = 0;//温度单位 0摄氏度 1-华氏度
    private int dialTotalCount = 0;//表盘总数
    private int dlhIndex = 0;//镀铝膜
    public String getFirmwareName() {
        return firmwareName;
    }

    public void setFirmwareName(String firmwareName) {
        this.firmwareName = firmwareName;
    }

    public int getLastSelectDialIndex() {
        return lastSelectDialIndex;
    }

    public void setLastSelectDialIndex(int lastSelectDialIndex) {
        this.lastSelectDialIndex = lastSelectDialIndex;
    }

    public boolean isTimeFormat24() {
        return isTimeFormat24;
    }

    public void setTimeFormat24(boolean timeFormat24) {
        isTimeFormat24 = timeFormat24;
    }

    public int getTempIndex() {
        // A stored 255 is reported as 0, so a raw 255 gives 0 (Celsius by the field note), while
        // the field itself keeps 255 until setTempIndex overwrites it. For example,
        // setTempIndex(255) followed by getTempIndex() returns 0.
        if (tempIndex == 255) {
            return 0;
        }
        return tempIndex;
    }

    public int getDlhIndex() {
        return dlhIndex;
    }

    public void setDlhIndex(int dlhIndex) {
        this.dlhIndex = dlhIndex;
    }

    public void setTempIndex(int tempIndex) {
        this.tempIndex = tempIndex;
    }

    public int getDialTotalCount() {
        return dialTotalCount;
    }

    public void setDialTotalCount(int dialTotalCount) {
        this.dialTotalCount = dialTotalCount;
    }

    @Override
    public String toString() {
        return "DeviceOtherInfoEntity{" +
                "firmwareName='" + firmwareName + '\'' +
                ", lastSelectDialIndex=" + lastSelectDialIndex +
                ", isTimeFormat24=" + isTimeFormat24 +
                ", tempIndex=" + tempIndex +
                ", dialTotalCount=" + dialTotalCount +
                '}';
    }
}

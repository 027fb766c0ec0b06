/*
 * Pairs a watch's MAC address with the name kept for it during an OTA update. It is a plain
 * serialisable holder with no key.
 */
package com.draletix.tech.app.database.userDevice;

import java.io.Serializable;

/**
 * OTA 时保存的设备名称
 */
public class DeviceNameEntity implements Serializable {
    private String deviceName;
    /**
     * The MAC is what ties the saved name to one watch.
     */
    private String deviceMac;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    @Override
    public String toString() {
        return "DeviceNameEntity{" +
                "deviceName=" + deviceName +
                ", deviceMac=" + deviceMac +
                '}';
    }
}

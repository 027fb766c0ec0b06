/*
 * Describes a watch that has already been reported to the server, by name, MAC address and
 * firmware. It has no ORM annotations and is a plain serialisable holder.
 */
package com.draletix.tech.app.database.userDevice;

import java.io.Serializable;

/**
 * 已上报到服务器的设备
 */
public class DeviceEquipmentReporting implements Serializable {
    private String deviceName;
    private String deviceMac;
    /**
     * Stored as given, as text. Nothing here compares or parses the firmware.
     */
    private String deviceFirmware;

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

    public String getDeviceFirmware() {
        return deviceFirmware;
    }

    public void setDeviceFirmware(String deviceFirmware) {
        this.deviceFirmware = deviceFirmware;
    }

    @Override
    public String toString() {
        return "DeviceEquipmentReporting{" +
                "deviceName=" + deviceName +
                ", deviceMac=" + deviceMac +
                ", deviceFirmware=" + deviceFirmware +
                '}';
    }
}

package com.draletix.tech.app.activity.home.dialLibrary.bean;

/**
 * Answer item of /device/reporting (the watch reported once per device).
 */
public class EquipmentReporting {
    public String mac;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String firmwareName;

    public String getFirmwareName() {
        return firmwareName;
    }

    public void setFirmwareName(String firmwareName) {
        this.firmwareName = firmwareName;
    }
}

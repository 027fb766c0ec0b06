package com.draletix.tech.app.activity.home.mine.bean;

/**
 * One answer item of /device/upload (single reading shared without an account).
 */
public class BloodPressureSharingBean {
    public String dataType;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String addTime;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}

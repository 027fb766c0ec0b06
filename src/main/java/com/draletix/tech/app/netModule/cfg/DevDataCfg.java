/*
 * Request path constants for uploading sleep, heart-rate and blood-pressure data, deleting
 * training records, and binding or unbinding a device.
 */
package com.draletix.tech.app.netModule.cfg;

/**
 * Fields are implicitly compile-time constants.
 */
public interface DevDataCfg {
    /**
     * 上传睡眠数据
     */
    String addSleep = "/task/addSleep";
    /**
     * 上传心率数据
     */
    String addHeartRate = "/body/addHeartRate";
    /**
     * 上传血压数据
     */
    String addBloodPressure = "/body/addBloodPressure";

    /**
     * 删除训练记录
     */
    String delTrain = "/task/delTrain";
    /**
     * 绑定设备
     */
    String bindDevice = "/system/BindDevice";
    /**
     * 解绑设备
     */
    String unbindDevice = "/system/cancelDevice";
}

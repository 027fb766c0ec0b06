/*
 * Saves and reads a calibration string under one key through SaveObjectUtils. There is no clear
 * method, so the value can only change by saving over it.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/***
 * 血脂校准值
 */
public class SharedPrefereceBloodFatCalibration {


    public static void save(String calibration) {
        SaveObjectUtils.setObject("cfg_Blood_Fat", calibration);
    }


    public static String read() {
        return SaveObjectUtils.getObject("cfg_Blood_Fat", String.class);
    }

}

/*
 * Keeps one boolean under "device_location_4g" through SaveObjectUtils. save writes it, clear
 * writes null, and read reports it.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPreferenceshasLocation {
    public static void save(boolean isLocation) {
        SaveObjectUtils.setObject("device_location_4g", (isLocation));
    }

    public static void clear() {
        SaveObjectUtils.setObject("device_location_4g", null);
    }

    public static boolean read() {
        Boolean dataBean = SaveObjectUtils.getObject("device_location_4g", Boolean.class);
        // An absent or cleared entry reads as false, so it matches an explicitly saved false.
        if (dataBean == null) {
            return false;
        }
        return dataBean;
    }
}

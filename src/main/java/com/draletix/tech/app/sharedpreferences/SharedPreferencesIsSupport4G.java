/*
 * Stores and loads one boolean under "device_is_support_4G" through SaveObjectUtils. clear writes
 * null, and read turns that into false.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPreferencesIsSupport4G {
    public static void save(boolean isSupport4G) {
        SaveObjectUtils.setObject("device_is_support_4G", (isSupport4G));
    }

    public static void clear() {
        SaveObjectUtils.setObject("device_is_support_4G", null);
    }

    public static boolean read() {
        Boolean dataBean = SaveObjectUtils.getObject("device_is_support_4G", Boolean.class);
        // A missing or cleared entry falls back to false, so false is the default until save(true)
        // runs.
        if (dataBean == null) {
            return false;
        }
        return dataBean;
    }
}

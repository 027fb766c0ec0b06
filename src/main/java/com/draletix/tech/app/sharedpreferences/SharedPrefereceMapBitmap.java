/*
 * Keeps the device-bitmap flag under one preference key, with save, clear and read.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceMapBitmap {

    public static void save(boolean data) {
        SaveObjectUtils.setObject("device_bitmap", data);
    }

    public static void clear() {
        SaveObjectUtils.setObject("device_bitmap", null);
    }

    /**
     * A null lookup result is reported as false, so an unset flag and a saved false look the same.
     */
    public static boolean read() {
        Boolean data = SaveObjectUtils.getObject("device_bitmap", Boolean.class);
        if (data == null) {
            return false;
        }
        return data;
    }

}

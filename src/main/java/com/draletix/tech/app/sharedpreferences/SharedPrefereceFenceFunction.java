/*
 * Keeps the fence-function flag under one preference key, with save, clear and read.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceFenceFunction {

    public static void save(boolean data) {
        SaveObjectUtils.setObject("device_Fence_Function", data);
    }

    public static void clear() {
        SaveObjectUtils.setObject("device_Fence_Function", null);
    }

    /**
     * A null lookup result is reported as false, so an unset flag reads the same as a saved false.
     */
    public static boolean read() {
        Boolean data = SaveObjectUtils.getObject("device_Fence_Function", Boolean.class);
        if (data == null) {
            return false;
        }
        return data;
    }

}

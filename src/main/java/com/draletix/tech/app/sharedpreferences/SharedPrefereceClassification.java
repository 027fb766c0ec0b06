/*
 * Keeps one boolean flag under a single preference key, with save, clear and read.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceClassification {

    public static void save(boolean data) {
        SaveObjectUtils.setObject("device_classification", data);
    }

    public static void clear() {
        SaveObjectUtils.setObject("device_classification", null);
    }

    /**
     * A null lookup result is turned into false, so callers cannot tell an unset flag from one
     * saved as false.
     */
    public static boolean read() {
        Boolean data = SaveObjectUtils.getObject("device_classification", Boolean.class);
        if (data == null) {
            return false;
        }
        return data;
    }

}

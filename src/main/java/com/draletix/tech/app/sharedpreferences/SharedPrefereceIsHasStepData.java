/*
 * Keeps the has-step-data flag under one preference key, with save, clear and read.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceIsHasStepData {

    public static void save(boolean state) {
        SaveObjectUtils.setObject("cfg_Has_Step_DATA", state);
    }

    public static void clear() {
        SaveObjectUtils.setObject("cfg_Has_Step_DATA", null);
    }

    /**
     * A null lookup result is reported as false, so an unset flag reads the same as a saved false.
     */
    public static boolean read() {
        Boolean data = SaveObjectUtils.getObject("cfg_Has_Step_DATA", Boolean.class);
        if (data == null) {
            return false;
        }
        return data;
    }

}

/*
 * Persists one boolean under "device_is_syn_user_data" through SaveObjectUtils. save, clear and
 * read all use that one key.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPreferencesIsSynUserData {
    public static void save(boolean isSynUserData) {
        SaveObjectUtils.setObject("device_is_syn_user_data", (isSynUserData));
    }

    public static void clear() {
        SaveObjectUtils.setObject("device_is_syn_user_data", null);
    }

    public static boolean read() {
        Boolean dataBean = SaveObjectUtils.getObject("device_is_syn_user_data", Boolean.class);
        // A cleared or absent value is reported as false, so a fresh install reads false until
        // save(true) is called.
        if (dataBean == null) {
            return false;
        }
        return dataBean;
    }
}

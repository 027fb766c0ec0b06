/*
 * Keeps the is-to-login flag under one preference key, with save, clear and read.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceIsToLogin {

    public static void save(boolean state) {
        SaveObjectUtils.setObject("cfg_is_to_login", state);
    }

    public static void clear() {
        SaveObjectUtils.setObject("cfg_is_to_login", null);
    }

    /**
     * A null lookup result is reported as false, so an unset flag reads the same as a saved false.
     */
    public static boolean read() {
        Boolean data = SaveObjectUtils.getObject("cfg_is_to_login", Boolean.class);
        if (data == null) {
            return false;
        }
        return data;
    }

}

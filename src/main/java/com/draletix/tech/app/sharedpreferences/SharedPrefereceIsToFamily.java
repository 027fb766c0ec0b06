/*
 * Keeps the is-to-family flag under one preference key, with save, clear and read.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceIsToFamily {

    public static void save(boolean state) {
        SaveObjectUtils.setObject("cfg_is_to_family", state);
    }

    public static void clear() {
        SaveObjectUtils.setObject("cfg_is_to_family", null);
    }

    /**
     * A null lookup result becomes false, so callers cannot tell an unset flag from one saved as
     * false.
     */
    public static boolean read() {
        Boolean data = SaveObjectUtils.getObject("cfg_is_to_family", Boolean.class);
        if (data == null) {
            return false;
        }
        return data;
    }

}

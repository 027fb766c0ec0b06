/*
 * Keeps the disconnect-hint flag under a single preference key, with save, clear and read.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceDisConn {

    public static void save(boolean disConn) {
        SaveObjectUtils.setObject("cfg_disconn_hint", disConn);
    }

    public static void clear() {
        SaveObjectUtils.setObject("cfg_disconn_hint", null);
    }

    /**
     * A null lookup result becomes false, so an unset flag and a saved false look the same to
     * callers.
     */
    public static boolean read() {
        Boolean data = SaveObjectUtils.getObject("cfg_disconn_hint", Boolean.class);
        if (data == null) {
            return false;
        }
        return data;
    }

}

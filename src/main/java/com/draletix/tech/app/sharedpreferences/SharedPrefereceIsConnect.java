/*
 * Keeps the connection-hint flag under a single preference key.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceIsConnect {

    public static void save(boolean hint) {
        SaveObjectUtils.setObject("cfg_isConn_hint", hint);
    }

    public static void clear() {
        SaveObjectUtils.setObject("cfg_isConn_hint", null);
    }

    /**
     * A null lookup result becomes false, so callers cannot tell an unset flag from a saved false.
     */
    public static boolean read() {
        Boolean data = SaveObjectUtils.getObject("cfg_isConn_hint", Boolean.class);
        if (data == null) {
            return false;
        }
        return data;
    }

}

/*
 * Stores the client ID string under one preference key; clear writes null there, and read returns
 * the stored value without a default.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceClientID {

    public static void save(String clientID) {
        SaveObjectUtils.setObject("cfg_client_ID", clientID);
    }

    public static void clear() {
        SaveObjectUtils.setObject("cfg_client_ID", null);
    }

    public static String read() {
        return SaveObjectUtils.getObject("cfg_client_ID", String.class);
    }
}

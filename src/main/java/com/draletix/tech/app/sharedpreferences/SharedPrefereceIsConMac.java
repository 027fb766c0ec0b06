/*
 * Stores the connected MAC string under one preference key; clear writes null there, and read
 * returns it without a default.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceIsConMac {

    public static void save(String mac) {
        SaveObjectUtils.setObject("cfg_connected_mac", mac);
    }

    public static void clear() {
        SaveObjectUtils.setObject("cfg_connected_mac", null);
    }

    public static String read() {
        return SaveObjectUtils.getObject("cfg_connected_mac", String.class);
    }

}

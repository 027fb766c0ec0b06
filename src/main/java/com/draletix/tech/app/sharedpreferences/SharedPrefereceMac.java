/*
 * Stores a MAC string under one preference key; clear writes null there, and read returns the
 * stored value without a default.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceMac {

    public static void save(String last) {
        SaveObjectUtils.setObject("cfg_mac", last);
    }

    public static void clear() {
        SaveObjectUtils.setObject("cfg_mac", null);
    }

    public static String read() {
        return SaveObjectUtils.getObject("cfg_mac", String.class);
    }
}

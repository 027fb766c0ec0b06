/*
 * Stores the edited phone string under one preference key; clear writes null there, and read
 * returns the stored string without a default.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceDeviceEditPhone {

    public static void save(String editPhone) {
        SaveObjectUtils.setObject("CFG_EDIT_PHONE_DEVICE", editPhone);
    }

    public static void clear() {
        SaveObjectUtils.setObject("CFG_EDIT_PHONE_DEVICE", null);
    }

    public static String read() {
        return SaveObjectUtils.getObject("CFG_EDIT_PHONE_DEVICE", String.class);
    }
}

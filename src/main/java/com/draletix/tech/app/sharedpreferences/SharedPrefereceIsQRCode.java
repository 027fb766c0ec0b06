/*
 * Keeps the QR-code flag under one preference key, with save, clear and read.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceIsQRCode {

    public static void save(boolean hint) {
        SaveObjectUtils.setObject("cfg_QR_CODE_auto", hint);
    }

    public static void clear() {
        SaveObjectUtils.setObject("cfg_QR_CODE_auto", null);
    }

    /**
     * A null lookup result is reported as false, so unset and saved-false flags look the same.
     */
    public static boolean read() {
        Boolean data = SaveObjectUtils.getObject("cfg_QR_CODE_auto", Boolean.class);
        if (data == null) {
            return false;
        }
        return data;
    }

}

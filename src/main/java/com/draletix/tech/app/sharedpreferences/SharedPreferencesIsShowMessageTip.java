/*
 * Keeps one boolean flag under the key "device_show_message" through SaveObjectUtils: save writes
 * it, clear stores null, and read returns the flag.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPreferencesIsShowMessageTip {
    public static void save(boolean isShow) {
        SaveObjectUtils.setObject("device_show_message", (isShow));
    }

    public static void clear() {
        SaveObjectUtils.setObject("device_show_message", null);
    }

    public static boolean read() {
        Boolean dataBean = SaveObjectUtils.getObject("device_show_message", Boolean.class);
        // A key that was never saved, or was cleared, reads as false, so callers cannot tell it
        // apart from a saved false.
        if (dataBean == null) {
            return false;
        }
        return dataBean;
    }
}

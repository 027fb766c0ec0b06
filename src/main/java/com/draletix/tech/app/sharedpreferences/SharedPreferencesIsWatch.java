/*
 * Holds one boolean under the key "device_jie_li_watch" through SaveObjectUtils, with save, clear
 * (stores null) and read.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPreferencesIsWatch {
    public static void save(boolean isWatch) {
        SaveObjectUtils.setObject("device_jie_li_watch", (isWatch));
    }

    public static void clear() {
        SaveObjectUtils.setObject("device_jie_li_watch", null);
    }

    public static boolean read() {
        Boolean dataBean = SaveObjectUtils.getObject("device_jie_li_watch", Boolean.class);
        // Null from storage maps to false, which keeps read from failing on unboxing before
        // anything was saved.
        if (dataBean == null) {
            return false;
        }
        return dataBean;
    }
}

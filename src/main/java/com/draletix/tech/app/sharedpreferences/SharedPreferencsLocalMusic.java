/*
 * Stores one boolean under "cfg_Local_music" through SaveObjectUtils, and read gives false when
 * nothing is stored.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPreferencsLocalMusic {
    public static void save(boolean isSave) {
        SaveObjectUtils.setObject("cfg_Local_music", (isSave));
    }

    public static void clear() {
        SaveObjectUtils.setObject("cfg_Local_music", null);
    }

    public static boolean read() {
        Boolean dataBean = SaveObjectUtils.getObject("cfg_Local_music", Boolean.class);
        // Both a cleared key and a key that was never set fall to false, which avoids unboxing a
        // null Boolean.
        if (dataBean == null) {
            return false;
        }
        return dataBean;
    }

}

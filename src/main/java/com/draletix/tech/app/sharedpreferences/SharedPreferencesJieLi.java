/*
 * Saves, clears and reads one boolean under "device_jie_li" through SaveObjectUtils. The key is
 * separate from "device_jie_li_watch".
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPreferencesJieLi {
    public static void save(boolean isJieLi) {
        SaveObjectUtils.setObject("device_jie_li", (isJieLi));
    }

    public static void clear() {
        SaveObjectUtils.setObject("device_jie_li", null);
    }

    public static boolean read() {
        Boolean dataBean = SaveObjectUtils.getObject("device_jie_li", Boolean.class);
        // The false fallback also covers the null that clear writes, so read after clear gives
        // false.
        if (dataBean == null) {
            return false;
        }
        return dataBean;
    }


}

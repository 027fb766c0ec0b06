/*
 * Reads and writes one boolean under "device_is_support_MQTT" through SaveObjectUtils. clear
 * replaces the stored value with null.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPreferencesIsSupportMQTT {
    public static void save(boolean isSupportMQTT) {
        SaveObjectUtils.setObject("device_is_support_MQTT", (isSupportMQTT));
    }

    public static void clear() {
        SaveObjectUtils.setObject("device_is_support_MQTT", null);
    }

    public static boolean read() {
        Boolean dataBean = SaveObjectUtils.getObject("device_is_support_MQTT", Boolean.class);
        // When nothing is stored, read returns false rather than unboxing null, which would throw
        // a NullPointerException.
        if (dataBean == null) {
            return false;
        }
        return dataBean;
    }
}

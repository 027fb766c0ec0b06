/*
 * Wraps one boolean setting kept under "device_is_Family_Doctor" in SaveObjectUtils. save stores
 * it, clear nulls it, and read unboxes it with a false fallback.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPreferencesIsSupportFaimlyDoctor {
    public static void save(boolean isSupportFamilyDoctor) {
        SaveObjectUtils.setObject("device_is_Family_Doctor", (isSupportFamilyDoctor));
    }

    public static void clear() {
        SaveObjectUtils.setObject("device_is_Family_Doctor", null);
    }

    public static boolean read() {
        Boolean dataBean = SaveObjectUtils.getObject("device_is_Family_Doctor", Boolean.class);
        // Null covers both "never saved" and "cleared", and each of them gives false, the same as
        // a stored false.
        if (dataBean == null) {
            return false;
        }
        return dataBean;
    }
}

/*
 * Keeps one boolean flag, whether real blood-pressure data is present, under a single preference
 * key.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceIsHasRealBloodPressure {

    public static void save(boolean hasRealBloodPressure) {
        SaveObjectUtils.setObject("cfg_has_real_blood_pressure", hasRealBloodPressure);
    }

    public static void clear() {
        SaveObjectUtils.setObject("cfg_has_real_blood_pressure", null);
    }

    /**
     * A null lookup result is reported as false, so an unset flag and a saved false give the same
     * answer.
     */
    public static boolean read() {
        Boolean isHas = SaveObjectUtils.getObject("cfg_has_real_blood_pressure", Boolean.class);
        if (isHas == null) {
            return false;
        }
        return isHas;
    }

}

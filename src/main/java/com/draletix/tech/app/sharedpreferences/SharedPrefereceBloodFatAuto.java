/*
 * Persists one boolean flag under a fixed key through SaveObjectUtils.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/***
 * 是否弹出血脂校准框
 */
public class SharedPrefereceBloodFatAuto {


    public static void save(boolean isHint) {
        SaveObjectUtils.setObject("cfg_blood_fat_auto", isHint);
    }


    public static void clear() {
        SaveObjectUtils.setObject("cfg_blood_fat_auto", null);
    }

    public static boolean read() {
        Boolean aBoolean = SaveObjectUtils.getObject("cfg_blood_fat_auto", Boolean.class);
        // A null result, such as after clear, reads as false, so the flag stays off until true is
        // saved.
        return aBoolean==null?false:aBoolean;
    }

}

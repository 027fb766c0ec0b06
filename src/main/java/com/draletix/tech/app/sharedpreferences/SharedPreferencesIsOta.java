/*
 * Persists a boolean under device_jie_li_ota. save takes a primitive, so clear writes null
 * directly.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPreferencesIsOta {
    public static void save(boolean isOta){
        SaveObjectUtils.setObject("device_jie_li_ota",isOta);

    }
    public static void clear(){
        SaveObjectUtils.setObject("device_jie_li_ota",null);
    }

    public static boolean read(){
        Boolean data = SaveObjectUtils.getObject("device_jie_li_ota", Boolean.class);
        // A missing or cleared value reads as false.
        if(data == null) {
            return false;
        }
        return data;
    }
}

/*
 * Persists an on/off flag under cfg_uric_acid_auto. Because save takes a primitive, clear writes
 * null directly.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceUricAcidAuto {

    public static void save(boolean data){
        SaveObjectUtils.setObject("cfg_uric_acid_auto",data);
    }
    public static void clear(){
        SaveObjectUtils.setObject("cfg_uric_acid_auto",null);
    }

    public static boolean read(){
        Boolean data = SaveObjectUtils.getObject("cfg_uric_acid_auto", Boolean.class);
        // A null value, whether never saved or cleared, reads as false.
        if(data == null) {
            return false;
        }
        return data;
    }
}

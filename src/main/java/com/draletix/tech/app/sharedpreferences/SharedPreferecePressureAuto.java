/*
 * Persists an on/off flag under cfg_pressure_auto. clear writes null because save only takes a
 * primitive.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPreferecePressureAuto {

    public static void save(boolean data){
        SaveObjectUtils.setObject("cfg_pressure_auto",data);
    }
    public static void clear(){
        SaveObjectUtils.setObject("cfg_pressure_auto",null);
    }

    public static boolean read(){
        Boolean data = SaveObjectUtils.getObject("cfg_pressure_auto", Boolean.class);
        // When nothing is stored or the value was cleared, read returns false instead of null.
        if(data == null) {
            return false;
        }
        return data;
    }
}

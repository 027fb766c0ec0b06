/*
 * Persists a boolean under device_bind_mac. save takes a primitive, so clear writes null directly.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPreferencesIsBindMac {


    public static void save(boolean isBindMac){
        SaveObjectUtils.setObject("device_bind_mac",isBindMac);

    }
    public static void clear(){
        SaveObjectUtils.setObject("device_bind_mac",null);
    }

    public static boolean read(){
        Boolean data = SaveObjectUtils.getObject("device_bind_mac", Boolean.class);
        // A null entry, whether never saved or cleared, reads as false.
        if(data == null) {
            return false;
        }
        return data;
    }
}

/*
 * Persists a boolean under device_overseas. save takes a primitive, so clear writes null straight
 * to the key.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPreferencesIsOverseas {

    public static void save(boolean overseas){
        SaveObjectUtils.setObject("device_overseas",overseas);
    }
    public static void clear(){
        SaveObjectUtils.setObject("device_overseas",null);
    }

    public static boolean read(){
        Boolean data = SaveObjectUtils.getObject("device_overseas", Boolean.class);
        // A null entry, whether never saved or cleared, reads as false.
        if(data == null) {
            return false;
        }
        return data;
    }
}

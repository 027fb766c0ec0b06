/*
 * Persists a boolean under device_jie_li_auth_pass. save takes a primitive, so clear writes null
 * straight to the key.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPreferencesIsAuthPass {
    public static void save(boolean isPass){
        SaveObjectUtils.setObject("device_jie_li_auth_pass",isPass);

    }
    public static void clear(){
        SaveObjectUtils.setObject("device_jie_li_auth_pass",null);
    }

    public static boolean read(){
        Boolean data = SaveObjectUtils.getObject("device_jie_li_auth_pass", Boolean.class);
        // A null entry reads as false, so read always returns a primitive.
        if(data == null) {
            return false;
        }
        return data;
    }
}

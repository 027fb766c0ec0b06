/*
 * Persists a boolean under device_wall_pager. save takes a primitive, so clear writes null
 * straight to the key.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceWallpager {


    public static void save(boolean isSave){
        SaveObjectUtils.setObject("device_wall_pager",isSave);
    }
    public static void clear(){
        SaveObjectUtils.setObject("device_wall_pager",null);
    }

    public static boolean read(){
        Boolean data = SaveObjectUtils.getObject("device_wall_pager", Boolean.class);
        // A missing or cleared entry reads as false.
        if(data == null) {
            return false;
        }
        return data;
    }
}

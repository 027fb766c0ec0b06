/*
 * Persists a camera-permission boolean under device_has_camera_permission. Because save takes a
 * primitive, clear writes null directly to the key.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPreferencesHasCameraPermission {


    public static void save(boolean hasCameraPermission){
        SaveObjectUtils.setObject("device_has_camera_permission",hasCameraPermission);

    }
    public static void clear(){
        SaveObjectUtils.setObject("device_has_camera_permission",null);
    }

    public static boolean read(){
        Boolean data = SaveObjectUtils.getObject("device_has_camera_permission", Boolean.class);
        // Nothing stored, or a cleared value, reads as false.
        if(data == null) {
            return false;
        }
        return data;
    }
}

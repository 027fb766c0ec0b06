/*
 * Persists a photo-permission boolean under device_has_photo_permission. Because save takes a
 * primitive, clear writes null directly.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPreferencesHasPhotoPermission {


    public static void save(boolean hasPhotoPermission){
        SaveObjectUtils.setObject("device_has_photo_permission",hasPhotoPermission);

    }
    public static void clear(){
        SaveObjectUtils.setObject("device_has_photo_permission",null);
    }

    public static boolean read(){
        Boolean data = SaveObjectUtils.getObject("device_has_photo_permission", Boolean.class);
        // A missing or cleared entry reads as false.
        if(data == null) {
            return false;
        }
        return data;
    }
}

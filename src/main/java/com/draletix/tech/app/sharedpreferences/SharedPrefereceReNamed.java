/*
 * Keeps a boolean under cfg_rename_name. save takes a primitive, so clear writes null directly to
 * the key.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/**
 * 设备重命名
 */
public class SharedPrefereceReNamed {


    public static void save(boolean isSave){
        SaveObjectUtils.setObject("cfg_rename_name",isSave);
    }
    public static void clear(){
        SaveObjectUtils.setObject("cfg_rename_name",null);
    }

    public static boolean read(){
        Boolean data = SaveObjectUtils.getObject("cfg_rename_name", Boolean.class);
        // A null value, whether never saved or cleared, reads as false.
        if(data == null) {
            return false;
        }
        return data;
    }
}

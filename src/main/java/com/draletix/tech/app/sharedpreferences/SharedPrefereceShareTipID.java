/*
 * Keeps one tip id string under cfg_SHARE_TIP_ID. save, clear and read all use that key, and clear
 * writes null.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceShareTipID {
    public static void save(String tipId){
        SaveObjectUtils.setObject("cfg_SHARE_TIP_ID",tipId);

    }

    public static void clear(){
        SaveObjectUtils.setObject("cfg_SHARE_TIP_ID",null);
    }

    public static String read(){
        return SaveObjectUtils.getObject("cfg_SHARE_TIP_ID",String.class);
    }
}

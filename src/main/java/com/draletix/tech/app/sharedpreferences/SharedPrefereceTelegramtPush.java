/*
 * Keeps two booleans: the push setting under cfg_telegramt_push and the support flag under
 * cfg_telegram_support. Both read as false when no value is stored.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/**
 * Telegrampush 设置
 */
public class SharedPrefereceTelegramtPush {
    public static void save(boolean isSave){
        SaveObjectUtils.setObject("cfg_telegramt_push",isSave);
    }
    public static void clear(){
        SaveObjectUtils.setObject("cfg_telegramt_push",null);
        // clear resets the support flag too, so readSupport returns false until saveIsSupport runs
        // again.
        SaveObjectUtils.setObject("cfg_telegram_support",null);
    }

    public static boolean read(){
        Boolean data = SaveObjectUtils.getObject("cfg_telegramt_push", Boolean.class);
        if(data == null) {
            return false;
        }
        return data;
    }



    /*
    * 是否支持
    * */
    public static void saveIsSupport(boolean isSave){
        SaveObjectUtils.setObject("cfg_telegram_support",isSave);
    }

    public static boolean readSupport(){
        // Uses the same null-to-false rule as read, on the support key.
        Boolean data = SaveObjectUtils.getObject("cfg_telegram_support", Boolean.class);
        if(data == null) {
            return false;
        }
        return data;
    }
}

/*
 * Keeps one IMEI string under a single key that save, clear and read share. clear writes null in
 * place of a value.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceOneKeyIMEI {
    public static void save(String imei){
        SaveObjectUtils.setObject("CFG_ONE_KEY_PHONE_IMEI",imei);

    }

    public static void clear(){
        SaveObjectUtils.setObject("CFG_ONE_KEY_PHONE_IMEI",null);
    }

    public static String read(){
        return SaveObjectUtils.getObject("CFG_ONE_KEY_PHONE_IMEI",String.class);
    }
}

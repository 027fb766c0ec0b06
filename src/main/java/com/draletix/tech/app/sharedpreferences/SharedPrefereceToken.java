/*
 * Holds the token string under cfg_token. clear saves null through save, and read returns the
 * latest value.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceToken {



    public static void save(String token){
        SaveObjectUtils.setObject("cfg_token",token);
    }
    public static void clear(){
        save(null);
    }

    public static String read(){
        return SaveObjectUtils.getObject("cfg_token",String.class);
    }
}

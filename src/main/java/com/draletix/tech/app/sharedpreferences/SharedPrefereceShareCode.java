/*
 * Keeps one string under cfg_share_code. clear overwrites it with null, and read returns the
 * latest save.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/**
 * 分享邀请码
 */
public class SharedPrefereceShareCode {



    public static void save(String shareCode){
        SaveObjectUtils.setObject("cfg_share_code",shareCode);
    }
    public static void clear(){
        SaveObjectUtils.setObject("cfg_share_code",null);
    }

    public static String read(){
        return SaveObjectUtils.getObject("cfg_share_code",String.class);
    }
}

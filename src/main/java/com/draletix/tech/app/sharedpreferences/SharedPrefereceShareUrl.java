/*
 * Keeps one string under the key cfg_invite_ID. clear writes null there, and read returns whatever
 * was last saved.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/**
 * 分享邀请码
 */
public class SharedPrefereceShareUrl {
    public static void save(String invite_ID){
        SaveObjectUtils.setObject("cfg_invite_ID",invite_ID);

    }

    public static void clear(){
        SaveObjectUtils.setObject("cfg_invite_ID",null);
    }

    public static String read(){
        return SaveObjectUtils.getObject("cfg_invite_ID",String.class);
    }
}

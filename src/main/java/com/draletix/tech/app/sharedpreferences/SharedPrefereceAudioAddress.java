/*
 * Stores and reads one string under a fixed key through SaveObjectUtils. Clear writes null
 * directly instead of going through save.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/***
 * 音频地址
 */
public class SharedPrefereceAudioAddress {


    public static void save(String result) {
        SaveObjectUtils.setObject("cfg_token_audio", result);
    }


    public static void clear() {
        SaveObjectUtils.setObject("cfg_token_audio", null);
    }

    public static String read() {
        return SaveObjectUtils.getObject("cfg_token_audio", String.class);
    }

}

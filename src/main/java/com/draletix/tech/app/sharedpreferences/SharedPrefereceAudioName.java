/*
 * Persists one boolean flag under a fixed key through SaveObjectUtils.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/***
 * 是否开启蓝牙通话
 */
public class SharedPrefereceAudioName {


    public static void save(boolean result) {
        SaveObjectUtils.setObject("cfg_audio_name", result);
    }


    public static void clear() {
        SaveObjectUtils.setObject("cfg_audio_name", null);
    }

    public static boolean read() {
        Boolean aBoolean = SaveObjectUtils.getObject("cfg_audio_name", Boolean.class);
        // A null result, such as after clear, reads as false, so the flag stays off until true is
        // saved.
        return aBoolean==null?false:aBoolean;
    }

}

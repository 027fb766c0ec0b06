/*
 * Holds the client ID whose binding last succeeded. The push service compares it with each
 * received ID and updates it only when the bind reply has code 0.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/***
 * 绑定推送通知成功的CID
 */
public class SharedPrefereceBindSuccessClientID {


    public static void save(String result) {
        SaveObjectUtils.setObject("bind_success_client_ID", result);
    }


    public static void clear() {
        SaveObjectUtils.setObject("bind_success_client_ID", null);
    }

    public static String read() {
        return SaveObjectUtils.getObject("bind_success_client_ID", String.class);
    }

}

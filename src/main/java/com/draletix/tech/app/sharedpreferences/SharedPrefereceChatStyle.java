/*
 * Stores and reads the chat style string under one preference key, and read adds no default.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceChatStyle {

    public static void save(String style) {
        SaveObjectUtils.setObject("cfg_chat_style", style);
    }

    public static String read() {
        return SaveObjectUtils.getObject("cfg_chat_style", String.class);
    }
}

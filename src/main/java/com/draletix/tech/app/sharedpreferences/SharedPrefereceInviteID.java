/*
 * Stores the invite ID string under one preference key; clear writes null there, and read returns
 * the stored value without a default.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceInviteID {

    public static void save(String inviteID) {
        SaveObjectUtils.setObject("cfg_invite_ID", inviteID);
    }

    public static void clear() {
        SaveObjectUtils.setObject("cfg_invite_ID", null);
    }

    public static String read() {
        return SaveObjectUtils.getObject("cfg_invite_ID", String.class);
    }
}

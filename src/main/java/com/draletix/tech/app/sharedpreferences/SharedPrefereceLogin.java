/*
 * Persists the LoginEntity under one preference key; clear() delegates to save(null), and read
 * returns the lookup result without a default.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.sharedpreferences.entity.LoginEntity;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceLogin {

    public static void save(LoginEntity loginInfo) {
        SaveObjectUtils.setObject("cfg_login_info", loginInfo);
    }

    public static void clear() {
        save(null);
    }

    public static LoginEntity read() {
        return SaveObjectUtils.getObject("cfg_login_info", LoginEntity.class);
    }

}

/*
 * Saves, reads and clears the LoginBean under one key through SaveObjectUtils. Clear is
 * save(null), so all three methods share that key.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.activity.home.mine.bean.LoginBean;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/***
 * 授权登录信息
 */
public class SharedPrefereceAuthLogin {


    public static void save(LoginBean result) {
        SaveObjectUtils.setObject("cfg_auth_login", result);
    }


    public static void clear() {
        save(null);
    }

    public static LoginBean read() {
        return SaveObjectUtils.getObject("cfg_auth_login", LoginBean.class);
    }

}

/*
 * Persists an IMEIBean under one preference key; clear() delegates to save(null), and read returns
 * the lookup result unchanged.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.activity.home.mine.bean.IMEIBean;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceIMEIType {

    public static void save(IMEIBean data) {
        SaveObjectUtils.setObject("cfg_imei_type", data);
    }

    public static void clear() {
        save(null);
    }

    public static IMEIBean read() {
        return SaveObjectUtils.getObject("cfg_imei_type", IMEIBean.class);
    }
}

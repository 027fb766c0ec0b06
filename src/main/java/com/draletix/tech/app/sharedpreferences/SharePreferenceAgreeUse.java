/*
 * Keeps the AgreeEntity object under the key last_use_for_update through SaveObjectUtils. Read,
 * save and clearAll all use that one key, and clearAll stores null.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.sharedpreferences.entity.AgreeEntity;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/***
 * 是否同意隐私协议
 */
public class SharePreferenceAgreeUse {


    public static AgreeEntity read() {
        return SaveObjectUtils.getObject("last_use_for_update", AgreeEntity.class);
    }


    public static void save(AgreeEntity agreeEntity) {
        SaveObjectUtils.setObject("last_use_for_update", agreeEntity);
    }

    public static void clearAll() {
        save(null);
    }
}

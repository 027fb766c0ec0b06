/*
 * Keeps one string under cfg_UricAcid. With no clear method, the value changes only through
 * another save.
 */
package com.draletix.tech.app.sharedpreferences;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/**
 * UricAcid 设置
 */
public class SharedPrefereceUricAcidCalibration {
    public static void save(String uricAcidEntity){
        SaveObjectUtils.setObject("cfg_UricAcid",uricAcidEntity);
    }

    public static String read(){
        return SaveObjectUtils.getObject("cfg_UricAcid",String.class);
    }
}

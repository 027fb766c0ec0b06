/*
 * Stores one TempSettingEntity under cfg_temp_setting and returns it from read by the same key.
 * clear saves null through save.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.sharedpreferences.entity.TempSettingEntity;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceTempSetting {
    public static void save(TempSettingEntity tempSetting){
        SaveObjectUtils.setObject("cfg_temp_setting",tempSetting);
    }
    public static void clear(){
        save( null);
    }

    public static TempSettingEntity read(){
        return SaveObjectUtils.getObject("cfg_temp_setting",TempSettingEntity.class);
    }
}

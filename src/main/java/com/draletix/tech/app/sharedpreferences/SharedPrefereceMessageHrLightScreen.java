/*
 * Persists one MessageLightScreenHrEntity under a fixed key through SaveObjectUtils, and read
 * returns the last value saved.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.bleMoudle.bean.MessageLightScreenHrEntity;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceMessageHrLightScreen {

    public static void save(MessageLightScreenHrEntity data){
        SaveObjectUtils.setObject("cfg_message_hr_light_screen",data);
    }
    public static void clear(){
        // Clearing is only a save of null under the same key.
        save(null);
    }

    public static MessageLightScreenHrEntity read(){
        return SaveObjectUtils.getObject("cfg_message_hr_light_screen",MessageLightScreenHrEntity.class);
    }
}

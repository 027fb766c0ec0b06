/*
 * Stores the UserEntity under cfg_user_info_new and reads it back by that key. clear saves null
 * through save.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.netModule.entity.user.UserEntity;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceUser {

    public static void save(UserEntity userEntity){
        SaveObjectUtils.setObject("cfg_user_info_new",userEntity);
    }
    public static void clear(){
        save(null);
    }

    public static UserEntity read(){
        return SaveObjectUtils.getObject("cfg_user_info_new",UserEntity.class);
    }
}

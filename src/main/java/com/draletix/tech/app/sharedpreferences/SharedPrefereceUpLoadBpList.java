/*
 * Saves a list of FollowTokenEntity under cfg_bp_upload_list and returns it from read with a cast
 * to the list type. clear stores null through save.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.activity.home.mine.bean.FollowTokenEntity;

import java.util.List;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/**
 * 上传血压列表
 */
public class SharedPrefereceUpLoadBpList {
    public static void save(List<FollowTokenEntity> data){
        SaveObjectUtils.setObject("cfg_bp_upload_list",data);
    }
    public static void clear(){
        save(null);
    }

    public static List<FollowTokenEntity> read(){
        return (List<FollowTokenEntity>)SaveObjectUtils.getObject("cfg_bp_upload_list",FollowTokenEntity.class);
    }
}

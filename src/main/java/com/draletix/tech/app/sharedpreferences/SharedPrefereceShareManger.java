/*
 * Stores a single ShareMangerBean under cfg_SHARE_MANGER and reads it back by the same key. clear
 * saves null through save.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.activity.home.mine.bean.ShareMangerBean;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceShareManger {

    public static void save(ShareMangerBean shareMangerBean){
        SaveObjectUtils.setObject("cfg_SHARE_MANGER",shareMangerBean);
    }
    public static void clear(){
        save( null);
    }

    public static ShareMangerBean read(){
        return SaveObjectUtils.getObject("cfg_SHARE_MANGER",ShareMangerBean.class);
    }
}

/*
 * Stores one OtherDataEntity under the key otherData and reads it back with the same key. clear
 * goes through save with null.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.sharedpreferences.entity.OtherDataEntity;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceOther {

    public static void save(OtherDataEntity otherDataEntity){
        SaveObjectUtils.setObject("otherData",otherDataEntity);
    }
    public static void clear(){
        save( null);
    }

    public static OtherDataEntity read(){
        return SaveObjectUtils.getObject("otherData",OtherDataEntity.class);
    }
}

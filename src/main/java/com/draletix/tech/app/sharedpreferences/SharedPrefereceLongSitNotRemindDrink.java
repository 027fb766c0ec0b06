/*
 * Persists a LongSitNotRemindDrinkEntity under one preference key, where clear goes through
 * save(null) and read hands back the lookup result as is.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.bleMoudle.bean.LongSitNotRemindDrinkEntity;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceLongSitNotRemindDrink {

    /**
     * 标记久坐不提醒喝水事件
     */
    public static void save(LongSitNotRemindDrinkEntity data) {
        SaveObjectUtils.setObject("cfg_long_sit_notremind_draink", data);
    }

    /**
     * 清空
     */
    public static void clear() {
        save(null);
    }

    /**
     * 读取
     */
    public static LongSitNotRemindDrinkEntity read() {
        // Must use the same key string as save, spelling included, or it reads a different slot.
        return SaveObjectUtils.getObject("cfg_long_sit_notremind_draink", LongSitNotRemindDrinkEntity.class);
    }

}

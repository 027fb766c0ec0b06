/*
 * Persists the list of clock reminder entries under one preference key, and clear() goes through
 * save(null).
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.bleMoudle.bean.DevClockEntity;

import java.util.List;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/**
 * 提醒保存
 */
public class SharedPrefereceClock {


    /**
     * 时钟提醒事件
     */
    public static void save(List<DevClockEntity> clockList) {
        SaveObjectUtils.setObject("cfg_clock_list", clockList);
    }

    public static void clear() {
        save(null);
    }

    /**
     * The lookup is given the element class, not a list type, and the result is cast through raw
     * List, so element types go unchecked at compile time.
     */
    public static List<DevClockEntity> read() {
        return (List) SaveObjectUtils.getObject("cfg_clock_list", DevClockEntity.class);
    }
}

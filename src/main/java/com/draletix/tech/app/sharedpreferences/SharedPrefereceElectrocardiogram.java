/*
 * Persists the last list of electrocardiogram entries under one preference key, and clear()
 * delegates to save(null).
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.sharedpreferences.entity.ElectrocardiogramEntity;

import java.util.List;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceElectrocardiogram {

    public static void save(List<ElectrocardiogramEntity> list) {
        SaveObjectUtils.setObject("cfg_last_electrocardiogram", list);
    }

    public static void clear() {
        save(null);

    }

    /**
     * The element class is passed instead of a list type and the result is cast through raw List,
     * so element types are not checked at compile time.
     */
    public static List<ElectrocardiogramEntity> read() {
        return (List) SaveObjectUtils.getObject("cfg_last_electrocardiogram", ElectrocardiogramEntity.class);
    }
}

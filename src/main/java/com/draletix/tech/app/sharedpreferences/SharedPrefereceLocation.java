/*
 * Persists the last LocationEntity under one preference key; clear() delegates to save(null), and
 * read returns the lookup result unchanged.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.netModule.entity.baseBean.LocationEntity;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceLocation {

    public static void save(LocationEntity data) {
        SaveObjectUtils.setObject("cfg_last_location", data);
    }

    public static void clear() {
        save(null);
    }

    public static LocationEntity read() {
        return SaveObjectUtils.getObject("cfg_last_location", LocationEntity.class);
    }

}

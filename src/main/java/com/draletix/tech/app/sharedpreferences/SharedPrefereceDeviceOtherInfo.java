/*
 * Persists a DeviceOtherInfoEntity under one preference key; clear() delegates to save(null), and
 * read returns the lookup result without a default.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceDeviceOtherInfo {

    public static void save(DeviceOtherInfoEntity data) {
        SaveObjectUtils.setObject("cfg_device_other_info", data);
    }

    public static void clear() {
        save(null);
    }

    public static DeviceOtherInfoEntity read() {
        return SaveObjectUtils.getObject("cfg_device_other_info", DeviceOtherInfoEntity.class);
    }
}

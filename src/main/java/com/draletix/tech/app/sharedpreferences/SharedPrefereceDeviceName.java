/*
 * Persists a DeviceNameEntity under one preference key; clear() delegates to save(null), and read
 * hands back the lookup result unchanged.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.database.userDevice.DeviceNameEntity;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceDeviceName {

    public static void save(DeviceNameEntity data) {
        SaveObjectUtils.setObject("cfg_device_name", data);
    }

    public static void clear() {
        save(null);
    }

    public static DeviceNameEntity read() {
        return SaveObjectUtils.getObject("cfg_device_name", DeviceNameEntity.class);
    }
}

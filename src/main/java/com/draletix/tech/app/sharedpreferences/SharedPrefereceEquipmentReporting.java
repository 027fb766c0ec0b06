/*
 * Persists a DeviceEquipmentReporting object under one preference key; clear() delegates to
 * save(null), and read returns the lookup result as is, with no default.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.database.userDevice.DeviceEquipmentReporting;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceEquipmentReporting {

    public static void save(DeviceEquipmentReporting data) {
        SaveObjectUtils.setObject("cfg_equipment_reporting", data);
    }

    public static void clear() {
        save(null);
    }

    public static DeviceEquipmentReporting read() {
        return SaveObjectUtils.getObject("cfg_equipment_reporting", DeviceEquipmentReporting.class);
    }
}

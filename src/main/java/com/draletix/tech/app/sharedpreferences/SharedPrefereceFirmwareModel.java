/*
 * Persists a FirmwareNameEntity under one preference key; clear() delegates to save(null), and
 * read returns the lookup result without a default.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.database.userDevice.FirmwareNameEntity;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceFirmwareModel {

    public static void save(FirmwareNameEntity data) {
        SaveObjectUtils.setObject("cfg_Firmware_Model", data);
    }

    public static void clear() {
        save(null);
    }

    public static FirmwareNameEntity read() {
        return SaveObjectUtils.getObject("cfg_Firmware_Model", FirmwareNameEntity.class);
    }

}

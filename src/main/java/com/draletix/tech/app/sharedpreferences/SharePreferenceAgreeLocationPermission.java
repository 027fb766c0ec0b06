/*
 * Reads and writes the stored LocationPermission object under one fixed key through
 * SaveObjectUtils.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.sharedpreferences.entity.LocationPermission;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/***
 * 是否同意定位权限
 */
public class SharePreferenceAgreeLocationPermission {


    public static LocationPermission read() {
        return SaveObjectUtils.getObject("cfg_location_permission", LocationPermission.class);
    }


    public static void save(LocationPermission locationPermission) {
        SaveObjectUtils.setObject("cfg_location_permission", locationPermission);
    }

    public static void clearAll() {
        // Clearing goes through save with null, so it always hits the same key as read.
        save(null);
    }
}

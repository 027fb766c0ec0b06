/*
 * Persists one WatchLonLatDataTable object under a fixed key through SaveObjectUtils.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.activity.history.relatives.location.history.WatchLonLatDataTable;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/***
 * 蓝牙传递的经纬度
 */
public class SharedPrefereceBleLonLat {


    public static void save(WatchLonLatDataTable result) {
        SaveObjectUtils.setObject("cfg_watch_lon_lat", result);
    }


    public static void clear() {
        // Clearing stores null through save, so it uses the same key as save and read.
        save(null);
    }

    public static WatchLonLatDataTable read() {
        return SaveObjectUtils.getObject("cfg_watch_lon_lat", WatchLonLatDataTable.class);
    }

}

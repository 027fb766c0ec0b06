/*
 * Persists a FenceCoordinateBean under one preference key; clear() delegates to save(null), and
 * read hands back the lookup result unchanged, with no default.
 */
package com.draletix.tech.app.sharedpreferences;

import com.draletix.tech.app.activity.home.mine.bean.FenceCoordinateBean;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

public class SharedPrefereceFenceCoordinate {

    public static void save(FenceCoordinateBean fenceCoordinateBean) {
        SaveObjectUtils.setObject("cfg_fence_coordinate", fenceCoordinateBean);
    }

    public static void clear() {
        save(null);
    }

    public static FenceCoordinateBean read() {
        return SaveObjectUtils.getObject("cfg_fence_coordinate", FenceCoordinateBean.class);
    }
}

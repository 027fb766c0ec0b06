/*
 * Rates a location fix's accuracy and converts stored coordinate pairs into the LatLng types of
 * the AMap and Google map libraries. Both converters keep input order and return a new list, and
 * an empty input gives an empty list.
 */
package com.draletix.tech.app.activity.home.health.train;

import android.location.Location;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import npLog.nopointer.core.NpLog;

public class GpsUtils {
    public static final int GPS_LEVEL_BEST = 1;
    public static final int GPS_LEVEL_BAD = 0;

    public static int getGpsLevel(Location location) {
        NpLog.log("getAccuracy====>" + location.getAccuracy());
        // Accuracy is in meters, so a fix of 99.9 m rates as best and one of exactly 100 m rates
        // as bad.
        if (location.getAccuracy() < 100f) {
            return GPS_LEVEL_BEST;
        } else {
            return GPS_LEVEL_BAD;
        }
    }

    public static List<LatLng> getLatLngWithGD(List<TmpLatLng> gpsList) {
        List<LatLng> list = new ArrayList<>();
        for (TmpLatLng tmpLatLng : gpsList) {
            list.add(new LatLng(tmpLatLng.latitude, tmpLatLng.longitude));
        }
        return list;
    }

    public static List<com.google.android.gms.maps.model.LatLng> getLatLngWithGoogle(List<TmpLatLng> gpsList) {
        List<com.google.android.gms.maps.model.LatLng> list = new ArrayList<>();
        for (TmpLatLng tmpLatLng : gpsList) {
            list.add(new com.google.android.gms.maps.model.LatLng(tmpLatLng.latitude, tmpLatLng.longitude));
        }
        return list;
    }


}

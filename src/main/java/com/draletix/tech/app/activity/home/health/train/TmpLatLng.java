/*
 * Plain mutable latitude/longitude holder, built from raw doubles or copied from an AMap or Google
 * LatLng, so one type can feed either map library.
 */
package com.draletix.tech.app.activity.home.health.train;

import com.amap.api.maps.model.LatLng;

public class TmpLatLng {

    public double latitude;
    public double longitude;

    public TmpLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public TmpLatLng(LatLng latlng) {
        this.latitude = latlng.latitude;
        this.longitude = latlng.longitude;
    }

    public TmpLatLng(com.google.android.gms.maps.model.LatLng latlng) {
        this.latitude = latlng.latitude;
        this.longitude = latlng.longitude;
    }
}

/*
 * Keeps one fence centre as double latitude and longitude, Serializable so the pair is stored and
 * restored as one object.
 */
package com.draletix.tech.app.activity.home.mine.bean;

import java.io.Serializable;

/**
 * Stored fence centre (SharedPrefereceFenceCoordinate).
 */
public class FenceCoordinateBean implements Serializable {
    /**
     * Both read 0.0 until set.
     */
    public double lat;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double lon;

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}

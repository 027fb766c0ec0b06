/*
 * Parses a string of "longitude,latitude" pairs separated by semicolons into AMap point lists.
 * DPoint is used for geofences and LatLng for map drawing; both methods parse in the same way.
 * Input such as "116.4,39.9;121.5,31.2" yields two points, the first with latitude 39.9 and
 * longitude 116.4.
 */
package com.draletix.tech.app.activity.history.relatives.fence;

import com.amap.api.location.DPoint;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Util {

    public static List<DPoint> toAMapGeoFenceList(String latLngStr) {
        List<DPoint> latLngList = new ArrayList<>();
        if(latLngStr != null && !latLngStr.equals("")) {
            // Empty segments, as in "a;;b", are skipped below, so the result can be shorter than
            // the number of segments.
            String[] split = latLngStr.split(";");
            for(int i=0;i<split.length;i++) {
                if(split[i] != null && !split[i].equals("")) {
                    String[] latlngsplit = split[i].split(",");
                    try {
                        // A segment such as "1,2,3" has three parts and is dropped without an
                        // error.
                        if(latlngsplit.length == 2) {
                            // Index 1 is passed first because DPoint takes latitude first, while
                            // the text stores longitude first.
                            latLngList.add(new DPoint(Double.parseDouble(latlngsplit[1]), Double.parseDouble(latlngsplit[0])));
                        }
                    } catch (NumberFormatException exception) {
                        // A number that fails to parse drops only that point; the rest of the
                        // string is still read.
                        exception.printStackTrace();
                    }
                }
            }
        }
        return latLngList;
    }

    /**
     * Same parsing and skipping rules as toAMapGeoFenceList, but it builds LatLng objects; null or
     * "" gives an empty list, never null.
     */
    public static List<LatLng> toAMapList(String latLngStr) {
        List<LatLng> latLngList = new ArrayList<>();
        if(latLngStr != null && !latLngStr.equals("")) {
            String[] split = latLngStr.split(";");
            for(int i=0;i<split.length;i++) {
                if(split[i] != null && !split[i].equals("")) {
                    String[] latlngsplit = split[i].split(",");
                    try {
                        if(latlngsplit.length == 2) {
                            latLngList.add(new LatLng(Double.parseDouble(latlngsplit[1]), Double.parseDouble(latlngsplit[0])));
                        }
                    } catch (NumberFormatException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }
        return latLngList;
    }
}

/*
 * Converts a WGS-84 GPS point into AMap's coordinate system by wrapping one CoordinateConverter
 * built from the given Context.
 */
package com.draletix.tech.app.utils;

import android.content.Context;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;

public class CoordinateConverterUtil {
    
    private CoordinateConverter converter;
    
    public CoordinateConverterUtil(Context context) {
        converter = new CoordinateConverter(context);
    }
    
    public LatLng convertGpsToAMap(LatLng latLng) {
        // Each call sets the source type and the point before convert, so every conversion uses
        // that call's input. Concurrent calls on one instance share this converter state.
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(latLng);
        return converter.convert();
    }
}

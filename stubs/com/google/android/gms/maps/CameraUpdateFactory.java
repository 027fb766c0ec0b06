// Stand-in for com.google.android.gms.maps.CameraUpdateFactory of the served play-services-maps AAR, whose factory is
// handed out by Google Play services' map renderer (a program of the phone this host lacks): builds the stand-in
// CameraUpdates that GoogleMap applies.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom, null, 0);
    }

    /** Fits the bounds inside the map less the padding (pixels) on each side; applying it needs the map laid out. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, 0, bounds, padding);
    }
}

// Stand-in for com.google.android.gms.maps.CameraUpdate of the served play-services-maps AAR (see GoogleMap): a move of
// the camera, either to a point at a zoom level or to fit bounds inside the map less a padding. GoogleMap applies it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}

// Stand-in for com.google.android.gms.maps.model.Polyline of the served play-services-maps AAR: the handle
// com.google.android.gms.maps.GoogleMap.addPolyline returns for a polyline the stand-in map keeps and draws.
package com.google.android.gms.maps.model;

public final class Polyline {
}

// Stand-in for com.google.android.gms.maps.model.Marker of the served play-services-maps AAR: the handle
// com.google.android.gms.maps.GoogleMap.addMarker returns for a marker the stand-in map keeps and draws.
package com.google.android.gms.maps.model;

public final class Marker {
}

// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory of the served play-services-maps AAR, whose
// factory is handed out by Google Play services' map renderer (a program of the phone this host lacks): makes the
// stand-in BitmapDescriptors.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}

// Stand-in for com.google.android.gms.maps.MapsInitializer of the served play-services-maps AAR, whose initialisation
// loads the map renderer from Google Play services, a program of the phone this host lacks. The stand-in map
// (MapView, GoogleMap in this package) draws in the app itself and needs nothing loaded, so initialising succeeds.
// Built into the app's classes, this class replaces the AAR's.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}

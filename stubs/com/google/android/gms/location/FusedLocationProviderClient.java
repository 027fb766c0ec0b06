// Stand-in for the fused location client interface (com.google.android.gms.location.FusedLocationProviderClient of the
// served play-services-location AAR), whose fixes come from Google Play services, a program of the phone this host
// lacks; LocationServices hands out the client that serves it from the platform's LocationManager. Only the members the
// app calls. Built into the app's classes, it replaces the AAR's interface.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

public interface FusedLocationProviderClient {
    Task<Location> getLastLocation();

    Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper);

    Task<Void> removeLocationUpdates(LocationCallback callback);
}

// Stand-in for com.google.android.gms.location.LocationServices of the served play-services-location AAR, whose fused
// location client gets its fixes from Google Play services, a program of the phone this host lacks. The client it hands
// out passes on the platform's fixes (LocationManager: GPS and network providers, at the request's interval) to the
// LocationCallback on the looper given, as the AMap location client stand-in does; the last location is the newest of
// the providers' last known fixes. Without a location permission its tasks fail with a SecurityException, as the
// library's do. Built into the app's classes, it replaces the AAR's class; the AAR's LocationRequest, LocationCallback,
// LocationResult and the tasks of play-services-tasks stay in use.
package com.google.android.gms.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LocationServices {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new PlatformLocationClient(activity);
    }

    private static final class PlatformLocationClient implements FusedLocationProviderClient {
        private final Context context;
        private final LocationManager locationManager;
        private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

        PlatformLocationClient(Context context) {
            this.context = context.getApplicationContext();
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        private boolean permitted() {
            return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }

        private static <T> Task<T> refused() {
            return Tasks.forException(new SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission"));
        }

        @Override
        public Task<Location> getLastLocation() {
            if (!permitted()) {
                return refused();
            }
            Location newest = null;
            for (String provider : PROVIDERS) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
                    newest = last;
                }
            }
            return Tasks.forResult(newest);
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            if (!permitted()) {
                return refused();
            }
            removeLocationUpdates(callback);
            LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            for (String provider : PROVIDERS) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, request.getIntervalMillis(), 0, listener,
                            looper != null ? looper : Looper.myLooper());
                }
            }
            listeners.put(callback, listener);
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            LocationListener listener = listeners.remove(callback);
            if (listener != null) {
                locationManager.removeUpdates(listener);
            }
            return Tasks.forResult(null);
        }
    }
}

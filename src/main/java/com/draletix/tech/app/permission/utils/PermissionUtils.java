/*
 * Checks whether runtime permissions are already granted, for a Context or a Fragment, by asking
 * ContextCompat about each permission in turn. The location check joins two single-permission
 * checks with OR.
 */
package com.draletix.tech.app.permission.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionUtils {



    /**
     * Returns false at the first permission that is not granted. With no permissions passed, the
     * loop never runs and the result is true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Fragment fragment,String... permissions) {
        for (String permission : permissions) {
            // Takes the context from the fragment on every check instead of storing it.
            if (!(ContextCompat.checkSelfPermission(fragment.getContext(), permission) == PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Either location permission lets a map show the user's position and a location client send fixes.
     */
    public static boolean hasLocationPermission(Context context) {
        return hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}

// Stand-in for Google Play services' availability check (com.google.android.gms.common.GooglePlayServicesUtil of the
// served play-services-base AAR). Google Play services is a program of the phone, which this host lacks; its
// stand-ins here (the map in com.google.android.gms.maps, the fused location client in com.google.android.gms.location)
// take its place, so the check answers that it is there. Built into the app's classes, this class replaces the AAR's.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    /** SUCCESS: the stand-in Google Play services is present. */
    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** The dialog telling of an availability error; none for SUCCESS, as in the library. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        if (errorCode == ConnectionResult.SUCCESS) {
            return null;
        }
        return new AlertDialog.Builder(activity).setMessage("Google Play services is unavailable (error " + errorCode + ")").create();
    }
}

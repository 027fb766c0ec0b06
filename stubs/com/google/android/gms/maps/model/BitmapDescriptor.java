// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor of the served play-services-maps AAR, whose images
// live in Google Play services' map renderer (a program of the phone this host lacks): an image of the app's
// resources, decoded when the stand-in map (com.google.android.gms.maps.GoogleMap) draws it.
package com.google.android.gms.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The image, from the map view's resources (the stand-in map's drawing). */
    public Bitmap toBitmap(Resources resources) {
        return BitmapFactory.decodeResource(resources, resourceId);
    }
}

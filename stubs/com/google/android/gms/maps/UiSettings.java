// Stand-in for com.google.android.gms.maps.UiSettings of the served play-services-maps AAR (see GoogleMap): keeps the
// map's settings the app makes. The stand-in map draws no buttons, so the settings change nothing on it.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}

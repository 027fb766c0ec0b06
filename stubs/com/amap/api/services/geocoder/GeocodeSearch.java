// Part of the stand-in for AMap's search SDK (see core.ServiceSettings): reverse geocoding. The cloud answers with
// the nearest place of the table it holds; the listener gets it on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapCloud;
import com.amap.api.services.core.AMapException;

import org.json.JSONObject;

public final class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) throws AMapException {
        AMapCloud.requireConsent();
    }

    public final void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public final void getFromLocationAsyn(RegeocodeQuery query) {
        AMapCloud.ask("/regeo", (data, code) -> {
            if (listener == null) {
                return;
            }
            RegeocodeAddress address = null;
            if (data instanceof JSONObject) {
                JSONObject place = (JSONObject) data;
                address = new RegeocodeAddress(place.optString("formatAddress"), place.optString("city"));
            }
            listener.onRegeocodeSearched(new RegeocodeResult(address), code);
        }, "lat", query.point.getLatitude(), "lon", query.point.getLongitude());
    }
}

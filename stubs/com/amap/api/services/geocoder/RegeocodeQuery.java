// Part of the stand-in for AMap's search SDK (see core.ServiceSettings): the point to turn into an address.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;

    /** radius (metres) and latLonType are taken as given: the answer is the nearest place of the table. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}

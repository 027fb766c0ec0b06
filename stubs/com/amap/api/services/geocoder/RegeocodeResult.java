// Part of the stand-in for AMap's search SDK (see core.ServiceSettings): a reverse geocoding's answer; no address
// when the cloud could not answer.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}

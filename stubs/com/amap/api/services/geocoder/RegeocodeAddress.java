// Part of the stand-in for AMap's search SDK (see core.ServiceSettings): the address of a place.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String city;

    RegeocodeAddress(String formatAddress, String city) {
        this.formatAddress = formatAddress;
        this.city = city;
    }

    public final String getFormatAddress() {
        return formatAddress;
    }

    public final String getCity() {
        return city;
    }
}

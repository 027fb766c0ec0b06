// Part of the stand-in for AMap's search SDK (see core.ServiceSettings): the result of a geocoding, which the app
// never asks for.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}

// Stand-in for the AMap search SDK's GeocodeResult (only named by the geocode listener; never produced here).
package com.amap.api.services.geocoder;

public class GeocodeResult {
    private GeocodeResult() {
    }
}

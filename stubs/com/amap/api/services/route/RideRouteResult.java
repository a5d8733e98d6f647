// Stand-in for the AMap search SDK's RideRouteResult (only named by the route listener; never produced here).
package com.amap.api.services.route;

public class RideRouteResult {
    private RideRouteResult() {
    }
}

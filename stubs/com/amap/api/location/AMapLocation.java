// Stand-in for the AMap location SDK's AMapLocation: a fix with its error code and area names.
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo;
    private String adCode;
    private String province;
    private String city;
    private String district;

    /** A successful fix; the area names come from the fix's extras. */
    AMapLocation(Location location) {
        super(location);
        Bundle extras = location.getExtras();
        if (extras != null) {
            adCode = extras.getString("adcode");
            province = extras.getString("province");
            city = extras.getString("city");
            district = extras.getString("district");
        }
    }

    /** A failed fix. */
    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}

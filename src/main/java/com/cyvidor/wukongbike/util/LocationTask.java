/*
 * Wraps one AMapLocationClient in a process-wide instance that fetches a single high-accuracy fix
 * per startSingleLocation call. The fix arrives in onLocationChanged, which passes it to the
 * listener and recentres the map supplied with that call. Failures are only logged.
 */
package com.cyvidor.wukongbike.util;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.cyvidor.wukongbike.bean.PositionEntity;

public class LocationTask implements AMapLocationListener {

    private AMapLocationClient           mapLocationClient;
    private LocationSource.OnLocationChangedListener mLocationListenner;
    /**
     * Created on the first getInstance call. The Context passed then is the one the client keeps,
     * and Contexts passed later are ignored.
     */
    private static LocationTask locationTask;
    private AMap aMap;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 marks success. Any other code logs the code and its message, and leaves
            // the map and listener untouched.
            if (aMapLocation.getErrorCode() == 0) {
                PositionEntity entity=new PositionEntity(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                if (mLocationListenner != null) {
                    mLocationListenner.onLocationChanged(aMapLocation);
                }
                if(aMap!=null) {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(entity.getLatitude(), entity.getLongitude()));
                    // The zoom is applied before the recentre, so after each fix the camera sits
                    // on the new position at level 16, replacing any zoom set earlier through
                    // AMapSetup.
                    CameraUpdate update=CameraUpdateFactory.zoomTo(16f);
                    aMap.moveCamera(update);
                    aMap.moveCamera(cameraUpdate);
                }
                Log.i(getClass().getPackage().getName(), "定位成功");
            } else {
                Log.e(getClass().getPackage().getName(), "定位失败:" + aMapLocation.getErrorCode());
                Log.e(getClass().getPackage().getName(), "失败信息:" + aMapLocation.getErrorInfo());
            }
        }
    }

    private LocationTask(Context context) {
        mapLocationClient = new AMapLocationClient(context);
        mapLocationClient.setLocationListener(this);
    }

    public static LocationTask getInstance(Context context) {
        if (locationTask == null) {
            locationTask = new LocationTask(context);
        }
        return locationTask;
    }

    public void startSingleLocation(AMap aMap,LocationSource.OnLocationChangedListener listener) {
        // Each call replaces the map and listener from the previous call. A fix still pending from
        // an earlier call is therefore delivered to the newest map and listener.
        this.aMap=aMap;
        mLocationListenner=listener;
        AMapLocationClientOption mapLocationClientOption = new AMapLocationClientOption();
        mapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once-location mode stops the client after one fix, so a screen that needs a fresh
        // position must call this method again.
        mapLocationClientOption.setOnceLocation(true);
        mapLocationClient.setLocationOption(mapLocationClientOption);
        mapLocationClient.startLocation();
    }



}

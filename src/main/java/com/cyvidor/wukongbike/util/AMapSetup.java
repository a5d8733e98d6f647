/*
 * Gathers the settings for a map screen and applies them to an AMap. The Builder collects a
 * location source, an icon for the user's position, a zoom level and a camera listener. build
 * hands them to an AMapSetup that keeps them unchanged. setUp can be called on any number of maps,
 * and each map gets the same source and listener objects.
 */
package com.cyvidor.wukongbike.util;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.MyLocationStyle;

public class AMapSetup {
    private LocationSource locationSource;
    private BitmapDescriptor myLocationIcon;
    private float zoomNum;
    private AMap.OnCameraChangeListener onCameraChangeListener;

    private AMapSetup(Builder builder) {
        this.locationSource = builder.locationSource;
        this.myLocationIcon = builder.myLocationIcon;
        this.zoomNum = builder.zoomTo;
        this.onCameraChangeListener = builder.onCameraChangeListener;
    }

    public void setUp(AMap aMap) {
        aMap.setLocationSource(locationSource);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        MyLocationStyle defalutStyle = new MyLocationStyle();
        // Colour 0 is fully transparent ARGB, so the accuracy circle around the position is
        // invisible and only the icon shows.
        defalutStyle.strokeColor(0);
        defalutStyle.radiusFillColor(0);
        defalutStyle.myLocationIcon(myLocationIcon);
        aMap.setMyLocationStyle(defalutStyle);
        // If setZoomTo was never called, the primitive field still holds 0f, and that value is
        // passed as is.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomNum));
        aMap.setOnCameraChangeListener(onCameraChangeListener);
    }

    public static class Builder {
        /**
         * Setters may be called in any order and more than once, with the last value kept. Fields
         * that were never set stay null and are handed to the map unchanged.
         */
        LocationSource              locationSource;
        BitmapDescriptor            myLocationIcon;
        float                       zoomTo;
        AMap.OnCameraChangeListener onCameraChangeListener;

        public Builder setLocationSource(LocationSource locationSource) {
            this.locationSource = locationSource;
            return this;
        }

        public Builder setMyLocationIcon(BitmapDescriptor icon) {
            this.myLocationIcon = icon;
            return this;
        }

        public Builder setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
            this.onCameraChangeListener = listener;
            return this;
        }

        public Builder setZoomTo(float zoomTo) {
            this.zoomTo = zoomTo;
            return this;
        }

        public AMapSetup build() {
            return new AMapSetup(this);
        }
    }
}

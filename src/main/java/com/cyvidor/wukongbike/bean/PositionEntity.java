/*
 * An immutable latitude and longitude pair that is Serializable, so it can travel inside intent
 * extras such as the navigation data. The constructor takes latitude first.
 */
package com.cyvidor.wukongbike.bean;

import java.io.Serializable;

/**
 * 地图上的一个位置
 */
public class PositionEntity implements Serializable {
    private double latitude;
    private double longitude;

    public PositionEntity(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

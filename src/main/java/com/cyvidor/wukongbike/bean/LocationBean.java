package com.cyvidor.wukongbike.bean;

import java.util.List;

/**
 * 附近车辆: 请求时是地图中心点, 返回时 data 是车辆位置列表
 * {"success":true, "code":200, "msg":"操作成功", "data":[{"longitude":116.3975, "latitude":39.9087, "style":1}]}
 */
public class LocationBean extends ApiBean<List<LocationBean>> {
    private double longitude;
    private double latitude;
    /** 1 机械锁, 2 智能锁 */
    private int style;

    public LocationBean(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getStyle() {
        return style;
    }
}

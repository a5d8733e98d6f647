/*
 * Shows a walking route between two points. initData reads a NavigationBean from the "naviInfo"
 * intent extra, marks the start and end on the map, centres on the start, and starts an
 * asynchronous walk route search with this activity as the listener. When the search returns,
 * onWalkRouteSearched draws the first path as a polyline on the same AMap, so aMap must be set
 * before the search starts.
 */
package com.cyvidor.wukongbike.home;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.NavigationBean;
import com.cyvidor.wukongbike.bean.PositionEntity;
import com.cyvidor.wukongbike.common.BaseActivity;

/**
 * 步行导航页面: 在地图上显示从起点到终点的步行路线
 */
public class HomeNavigationActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {
    private AMap aMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_navigation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Toolbar toolbar = get(R.id.app_titlebar);
        toolbar.setNavigationIcon(R.drawable.icon_home_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) get(R.id.titlebar_title)).setText("步行导航");

        FragmentManager fm = getSupportFragmentManager();
        // The layout must declare the map fragment under navi_map. getMap returns the AMap used
        // for both the markers and the later polyline.
        aMap = ((SupportMapFragment) fm.findFragmentById(R.id.navi_map)).getMap();
        // The extra must be present and hold a NavigationBean; otherwise the calls below fail with
        // a NullPointerException.
        NavigationBean naviInfo = (NavigationBean) getIntent().getSerializableExtra("naviInfo");
        LatLng start = toLatLng(naviInfo.getStartPosition());
        LatLng end = toLatLng(naviInfo.getEndPosition());
        aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_position)).position(start));
        aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_sy_bike_zn)).position(end));
        // Zoom is set first and the centre second, so the camera ends at zoom 16 over the start
        // point.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(start));

        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(start.latitude, start.longitude), new LatLonPoint(end.latitude, end.longitude));
        // The result arrives later through onWalkRouteSearched; nothing is drawn until then.
        routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo, 1));
    }

    private LatLng toLatLng(PositionEntity position) {
        return new LatLng(position.getLatitude(), position.getLongitude());
    }

    /**
     * 画出第一条步行路线
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        // Drawing needs both a success code and at least one path; otherwise only the two markers
        // are shown.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && walkRouteResult.getPaths().size() > 0) {
            PolylineOptions polylineOptions = new PolylineOptions().color(0xE06699FF).width(15);
            // Each step's points are appended in order, so the steps join into one continuous
            // line. For example, two steps of 3 and 4 points give a polyline of 7 points.
            for (WalkStep step : walkRouteResult.getPaths().get(0).getSteps()) {
                for (LatLonPoint point : step.getPolyline()) {
                    polylineOptions.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }
            }
            aMap.addPolyline(polylineOptions);
        }
    }

    /**
     * The bus, drive and ride callbacks are left empty because this activity only requests walk
     * routes.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
    }
}

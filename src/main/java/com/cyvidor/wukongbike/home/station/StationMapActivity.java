/*
 * Shows an AMap map of sites as titled markers. initData binds the toolbar and prepares the map
 * from the layout's map fragment. It then creates and starts a StationMapPresenter and requests
 * the data type passed in the intent; the presenter answers by calling showLocations. Because the
 * activity is the map's location source, the map calls activate, which starts a one-off location
 * fix. onDestroy stops the presenter so it leaves the event bus.
 */
package com.cyvidor.wukongbike.home.station;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.SamplePutStationResp;
import com.cyvidor.wukongbike.util.AMapSetup;
import com.cyvidor.wukongbike.util.LocationTask;
import com.cyvidor.wukongbike.webview.PerMissionsActivity;

import java.util.List;

public class StationMapActivity extends PerMissionsActivity implements LocationSource,
		AMap.OnCameraChangeListener, StationMapContract.View,AMap.OnMarkerClickListener{
	private AMap aMap;
	private SupportMapFragment mapFragment;
	
	private OnLocationChangedListener mapLocationListener;
	private StationMapPresenter mapPresenter;
	private LocationTask locationTask;
	private Toolbar titleBar;
	@Override
	public int getLayoutId() {
		return R.layout.activity_stationmap;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		titleBar = (Toolbar)bindView(R.id.app_titlebar);
		setupTitleBar();
		
		mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		aMap = mapFragment.getMap();
		setupMapView();
		// The presenter is started before the request so its subscriber is registered before any
		// reply can be posted.
		mapPresenter = new StationMapPresenter(this);
		mapPresenter.start();
		// Without a dataType extra, the map shows stations (TYPE_STATION).
		int dataType = getIntent().getIntExtra("dataType", StationMapContract.TYPE_STATION);
		mapPresenter.doRequestMapStation(dataType);
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapPresenter.stop();
	}

	/**
	 * Zoom level 5 gives a wide starting view, and the custom info window set below replaces the
	 * default one for every marker.
	 */
	private void setupMapView() {
		AMapSetup aMapSetup = new AMapSetup.Builder()
				.setLocationSource(this)
				.setMyLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_mylocation))
				.setOnCameraChangeListener(this)
				.setZoomTo(5)
				.build();
		aMapSetup.setUp(aMap);
		aMap.setOnMarkerClickListener(this);
		aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
			@Override
			public View getInfoWindow(Marker marker) {
				// Each call inflates a fresh view holding only the marker title; because this
				// method returns a view, getInfoContents is not consulted.
				View infoWindowView = LayoutInflater.from(StationMapActivity.this).inflate(R.layout.markers,null, false);
				TextView tv = (TextView) infoWindowView.findViewById(R.id.marker_title);
				tv.setText(marker.getTitle());
				return infoWindowView;
			}
			
			@Override
			public View getInfoContents(Marker marker) {
				return null;
			}
		});
		
	}
	
	private void setupTitleBar(){
		titleBar.setNavigationIcon(R.drawable.icon_home_back);
		titleBar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	public void activate(OnLocationChangedListener onLocationChangedListener) {
		mapLocationListener = onLocationChangedListener;
		// A single fix is requested, and the map's listener is passed in so the result reaches the
		// my-location layer.
		locationTask = LocationTask.getInstance(this);
		locationTask.startSingleLocation(aMap, mapLocationListener);
	}

	@Override
	public void deactivate() {
		
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
		
	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		
	}

	@Override
	public void showLocations(List<SamplePutStationResp> data) {
		// Adds one marker per item and opens each one at once; an empty list adds nothing, and a
		// null list would throw.
		for(SamplePutStationResp spsr : data)
		{
			MarkerOptions markerOption = new MarkerOptions();
			markerOption.position(new LatLng(spsr.latitude,spsr.longitude))
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.tzzd));
			markerOption.title(spsr.getName());
			Marker marker = aMap.addMarker(markerOption);
			marker.showInfoWindow();
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning true marks the click as handled after the info window is opened.
		marker.showInfoWindow();
		return true;
	}
}

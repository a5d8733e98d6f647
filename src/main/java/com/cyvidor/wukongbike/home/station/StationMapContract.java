/*
 * Pairs the station-map view with its presenter and defines the two data-type codes, TYPE_STATION
 * and TYPE_DISTRICT, that pass between them.
 */
package com.cyvidor.wukongbike.home.station;

import com.cyvidor.wukongbike.bean.SamplePutStationResp;

import java.util.List;

public interface StationMapContract {
	public static final int TYPE_STATION = 0xFF;
	public static final int TYPE_DISTRICT = 0xFE;
	public interface Presenter{
		void start();
		void stop();
		void doRequestMapStation(int dataType);
	}
	public interface View{
		void showLocations(List<SamplePutStationResp> data);
	}
}

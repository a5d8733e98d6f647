/*
 * Fetches map site data through StationModel and filters the event-bus reply by the requested
 * type, on the main thread, before handing it to the view. start must come before the request, and
 * stop ends delivery.
 */
package com.cyvidor.wukongbike.home.station;

import com.cyvidor.wukongbike.bean.RequestEvent;
import com.cyvidor.wukongbike.bean.SamplePutStationResp;
import com.cyvidor.wukongbike.model.StationModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationMapPresenter implements StationMapContract.Presenter{
	private int currentType;
	private StationMapContract.View view;
	private StationModel model;

	public StationMapPresenter(StationMapContract.View view) {
		this.view = view;
		model = new StationModel();
	}

	@Override
	public void start() {
		EventBus.getDefault().register(this);
	}

	@Override
	public void stop() {
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void doRequestMapStation(int type) {
		// The type is remembered for filtering the reply, since the model call takes no type.
		currentType = type;
		model.getStationMapDatas();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void requestEvent(RequestEvent requestEvent){
		// Only events whose code equals TYPE_STATION are handled, whatever type was requested; any
		// other code, a non-200 response or null data shows nothing.
		if(requestEvent.code == StationMapContract.TYPE_STATION){
			SamplePutStationResp spsr = (SamplePutStationResp)requestEvent.getObject();
			if(spsr.code != 200)
				return;
			if(spsr.data != null){
					List<SamplePutStationResp> needShow = new ArrayList<SamplePutStationResp>();
					for(SamplePutStationResp data : spsr.data){
						// sitype 0 counts as a station and 1 as a district; entries with other
						// values are dropped.
						if(data.sitype == 0 && this.currentType == StationMapContract.TYPE_STATION)
							needShow.add(data);
						else if(data.sitype == 1 && currentType == StationMapContract.TYPE_DISTRICT)
							needShow.add(data);
					}
				view.showLocations(needShow);
			}
		}
	}

}

/*
 * Supplies the shared adapter base with the row layout and the holder type it needs to show a list
 * of StationInfo entries, so each inflated row view is wrapped in a new StationHolder.
 */
package com.cyvidor.wukongbike.home.station.adapter;

import android.content.Context;
import android.view.View;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.StationInfo;
import com.cyvidor.wukongbike.common.SampleAdapter;

import java.util.List;

public class StationAdapter extends SampleAdapter<StationInfo, StationHolder> {

    public StationAdapter(Context context, List<StationInfo> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_station;
    }

    @Override
    protected StationHolder getViewHolder(View view) {
        return new StationHolder(view);
    }
}

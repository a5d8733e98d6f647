/*
 * Displays one StationInfo in a list row: the constructor binds the four TextViews through
 * ButterKnife, and setEntity then writes the station address and three counts into them.
 */
package com.cyvidor.wukongbike.home.station.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.StationInfo;
import com.cyvidor.wukongbike.common.BaseViewHolder;

public class StationHolder extends BaseViewHolder<StationInfo> {

    @BindView(R.id.station_address)
    TextView stationName;
    @BindView(R.id.station_pushcount)
    TextView pushCountTv;
    @BindView(R.id.station_startPushCount)
    TextView startPushCountTv;
    @BindView(R.id.station_residueCount)
    TextView residueCountTv;

    public StationHolder(View convertView) {
        super(convertView);
        // Binding has to happen here, before any setEntity call, because setEntity writes straight
        // into these fields.
        ButterKnife.bind(this, convertView);
    }

    @Override
    protected void setEntity(StationInfo entity) {
        stationName.setText(entity.getStationAddress());
        // Each count is formatted as a decimal followed by the unit character, so a push count of
        // 5 shows as 5辆.
        pushCountTv.setText(String.format("%d辆", entity.getPushCount()));
        startPushCountTv.setText(String.format("%d辆", entity.getStartCount()));
        residueCountTv.setText(String.format("%d辆", entity.getResidueCount()));
    }
}

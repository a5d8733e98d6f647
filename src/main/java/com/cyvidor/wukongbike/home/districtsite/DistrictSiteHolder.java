/*
 * Fills one station row from a StationInfo. The row shows the station address, the push count with
 * a unit suffix, the bike money to two decimals and the open date, under two labels that get fixed
 * text. The view names do not match what they show: startPushCountTv carries money and
 * residueCountTv carries the date.
 */
package com.cyvidor.wukongbike.home.districtsite;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.StationInfo;
import com.cyvidor.wukongbike.common.BaseViewHolder;

public class DistrictSiteHolder extends BaseViewHolder<StationInfo> {
    @BindView(R.id.station_address)
    TextView stationName;
    @BindView(R.id.station_pushcount)
    TextView pushCountTv;
    @BindView(R.id.station_startPushCount)
    TextView startPushCountTv;
    @BindView(R.id.station_residueCount)
    TextView residueCountTv;
    @BindView(R.id.lable1)
    TextView lable1;
    @BindView(R.id.lable2)
    TextView lable2;
    public DistrictSiteHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
    }

    @Override
    protected void setEntity(StationInfo stationInfo) {
        // Both labels get their fixed text on every bind instead of relying on the row layout.
        lable1.setText("单车价格");
        lable2.setText("预计投放时间");
        stationName.setText(stationInfo.getStationAddress());
        pushCountTv.setText(String.format("%d辆",stationInfo.getPushCount()));
        // %.2f always shows two decimals, so 8.5 appears as 8.50 followed by the unit.
        startPushCountTv.setText(String.format("%.2f元",stationInfo.getBikeMoney()));
        // %s turns a null open date into the text null rather than throwing.
        residueCountTv.setText(String.format("%s", stationInfo.getOpenDate()));
    }
}

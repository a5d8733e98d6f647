/*
 * Plugs station rows into SampleAdapter: getItemLayout names the item_station layout, and
 * getViewHolder wraps a row view in a DistrictSiteHolder, which fills that row from a StationInfo.
 */
package com.cyvidor.wukongbike.home.districtsite;

import android.content.Context;
import android.view.View;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.StationInfo;
import com.cyvidor.wukongbike.common.SampleAdapter;

import java.util.List;

public class DistrictSiteAdapter extends SampleAdapter<StationInfo,DistrictSiteHolder> {

    public DistrictSiteAdapter(Context context, List<StationInfo> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_station;
    }

    @Override
    protected DistrictSiteHolder getViewHolder(View view) {
        return new DistrictSiteHolder(view);
    }
}

/*
 * Binds a list of RouteBean rows to item_userroute views by supplying SampleAdapter with that
 * layout and with a UserRouteViewHolder built for each row view.
 */
package com.cyvidor.wukongbike.route.adapter;

import android.content.Context;
import android.view.View;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.RouteBean;
import com.cyvidor.wukongbike.common.SampleAdapter;

import java.util.List;

public class UserRouteAdapter extends SampleAdapter<RouteBean, UserRouteViewHolder> {

    public UserRouteAdapter(Context context, List<RouteBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_userroute;
    }

    @Override
    protected UserRouteViewHolder getViewHolder(View convertView) {
        return new UserRouteViewHolder(convertView);
    }
}

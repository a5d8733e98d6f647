/*
 * Fills one ride row. The constructor binds four TextViews by id, then setEntity writes the date,
 * bike number, cost and duration from a RouteBean.
 */
package com.cyvidor.wukongbike.route.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.RouteBean;
import com.cyvidor.wukongbike.common.BaseViewHolder;

public class UserRouteViewHolder extends BaseViewHolder<RouteBean> {

    @BindView(R.id.route_datetime)
    TextView datetimeTv;
    @BindView(R.id.bike_num)
    TextView bikeNumTv;
    @BindView(R.id.consume_money)
    TextView consumeMoneyTv;
    @BindView(R.id.use_time)
    TextView useTimeTv;

    public UserRouteViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this,convertView);
    }

    @Override
    protected void setEntity(RouteBean r) {
        datetimeTv.setText(r.getDateTime());
        bikeNumTv.setText(r.getBikeNum());
        // The money value is joined with a yuan suffix, so a value of 3.5 shows as 3.5元.
        consumeMoneyTv.setText(r.getRouteMoney()+"元");
        useTimeTv.setText(r.getUseTime());
    }
}

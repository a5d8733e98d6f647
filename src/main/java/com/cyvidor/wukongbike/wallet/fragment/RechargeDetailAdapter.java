/*
 * Binds recharge history rows to a list view. SampleAdapter supplies the list mechanics, and this
 * class supplies the row layout and a RechargeDetailViewHolder for each row view.
 */
package com.cyvidor.wukongbike.wallet.fragment;

import android.content.Context;
import android.view.View;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.RechargeDetailInfo;
import com.cyvidor.wukongbike.common.SampleAdapter;

import java.util.List;

public class RechargeDetailAdapter extends SampleAdapter<RechargeDetailInfo,RechargeDetailViewHolder>{
    public RechargeDetailAdapter(Context context, List<RechargeDetailInfo> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_recharge_detail;
    }

    @Override
    protected RechargeDetailViewHolder getViewHolder(View v) {
        return new RechargeDetailViewHolder(v);
    }
}

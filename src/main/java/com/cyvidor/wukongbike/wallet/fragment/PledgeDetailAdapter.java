/*
 * Binds pledge history rows to a list view. SampleAdapter supplies the list mechanics, and this
 * class supplies the row layout and a PledgeDetailViewHolder for each row view.
 */
package com.cyvidor.wukongbike.wallet.fragment;

import android.content.Context;
import android.view.View;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.PledgeDetailInfo;
import com.cyvidor.wukongbike.common.SampleAdapter;

import java.util.List;

public class PledgeDetailAdapter extends SampleAdapter<PledgeDetailInfo,PledgeDetailViewHolder> {

    public PledgeDetailAdapter(Context context, List<PledgeDetailInfo> datas){
        super(context,datas);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_pledge_detail;
    }

    @Override
    protected PledgeDetailViewHolder getViewHolder(View v) {
        return new PledgeDetailViewHolder(v);
    }
}

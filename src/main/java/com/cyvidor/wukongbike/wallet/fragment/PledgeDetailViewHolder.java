/*
 * Holds the four text views of one pledge row and fills them from a PledgeDetailInfo each time
 * setEntity is called.
 */
package com.cyvidor.wukongbike.wallet.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.PledgeDetailInfo;
import com.cyvidor.wukongbike.common.BaseViewHolder;

public class PledgeDetailViewHolder extends BaseViewHolder<PledgeDetailInfo> {

    /**
     * The pledge row layout uses the same view ids as the recharge row.
     */
    @BindView(R.id.recharge_name_lable)
    TextView nameTv;

    @BindView(R.id.recharge_datetime)
    TextView datetimeTv;

    @BindView(R.id.recharge_money)
    TextView moneyTv;

    @BindView(R.id.recharge_way)
    TextView wayTv;

    public PledgeDetailViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this,convertView);
    }

    @Override
    protected void setEntity(PledgeDetailInfo pledgeDetailInfo) {
        nameTv.setText(pledgeDetailInfo.getName());
        datetimeTv.setText(pledgeDetailInfo.getDate());
        // The float amount is joined with a unit suffix, so an amount of 99f shows as 99.0
        // followed by the suffix.
        moneyTv.setText(pledgeDetailInfo.getMoney() + "元");
        wayTv.setText(pledgeDetailInfo.getChanerl());
    }
}

/*
 * Holds the three text views of one recharge row and fills them from a RechargeDetailInfo each
 * time setEntity is called.
 */
package com.cyvidor.wukongbike.wallet.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.RechargeDetailInfo;
import com.cyvidor.wukongbike.common.BaseViewHolder;

public class RechargeDetailViewHolder extends BaseViewHolder<RechargeDetailInfo>{

    @BindView(R.id.recharge_name_lable)
    TextView nameTv;

    @BindView(R.id.recharge_datetime)
    TextView datetimeTv;

    @BindView(R.id.recharge_money)
    TextView moneyTv;

    public RechargeDetailViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this,convertView);
    }

    @Override
    protected void setEntity(RechargeDetailInfo rechargeDetailInfo) {
        nameTv.setText(rechargeDetailInfo.getDetailName());
        datetimeTv.setText(rechargeDetailInfo.getDetailTime());
        // The amount is joined with a unit suffix; the row has no payment-channel view, unlike the
        // pledge row.
        moneyTv.setText(rechargeDetailInfo.getDetailMoney()+"元");

    }
}

/*
 * Holds one consumption row: the constructor binds the name, time and amount TextViews with
 * ButterKnife, and setEntity copies a ConsumeDetailInfo's values into them.
 */
package com.cyvidor.wukongbike.wallet.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.ConsumeDetailInfo;
import com.cyvidor.wukongbike.common.BaseViewHolder;

public class ConsumeDetailViewHolder extends BaseViewHolder<ConsumeDetailInfo> {
    @BindView(R.id.consume_name)
    TextView nameTv;
    @BindView(R.id.consume_datetime)
    TextView datetimeTv;
    @BindView(R.id.consume_money)
    TextView moneyTv;

    public ConsumeDetailViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
    }

    @Override
    protected void setEntity(ConsumeDetailInfo consumeDetailInfo) {
        nameTv.setText(consumeDetailInfo.getConsumeName());
        datetimeTv.setText(consumeDetailInfo.getConsumeTime());
        // The amount is joined to "元" by string concatenation, so an amount of 12.5 reads "12.5元".
        moneyTv.setText(consumeDetailInfo.getConsumeMoney()+"元");

    }
}

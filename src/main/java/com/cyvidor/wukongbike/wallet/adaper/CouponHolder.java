/*
 * Holds one coupon row: the constructor binds the validity TextView with ButterKnife, and
 * setEntity writes the coupon's date after the "有效期限至" prefix.
 */
package com.cyvidor.wukongbike.wallet.adaper;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.CouponInfo;
import com.cyvidor.wukongbike.common.BaseViewHolder;

public class CouponHolder extends BaseViewHolder<CouponInfo>
{
	@BindView(R.id.coupon_valid_date)
	TextView validDateLable;
	public CouponHolder(View convertView) {
		super(convertView);
		ButterKnife.bind(this,convertView);
	}

	@Override
	protected void setEntity(CouponInfo couponInfo) {
		// %s goes through String.valueOf, so a null date shows as the text "null".
		validDateLable.setText(String.format("有效期限至%s",couponInfo.getDate()));
	}
}

/*
 * Supplies coupon rows to a list by giving SampleAdapter the item_coupon layout and wrapping each
 * inflated row in a new CouponHolder.
 */
package com.cyvidor.wukongbike.wallet.adaper;

import android.content.Context;
import android.view.View;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.CouponInfo;
import com.cyvidor.wukongbike.common.SampleAdapter;

import java.util.List;

public class CouponAdapter extends SampleAdapter<CouponInfo,CouponHolder>
{
	public CouponAdapter(Context context,List<CouponInfo> data)
	{
		super(context,data);
	}

	@Override
	protected int getItemLayout()
	{
		return R.layout.item_coupon;
	}

	@Override
	protected CouponHolder getViewHolder(View convertView)
	{
		return new CouponHolder(convertView);
	}
}

/*
 * Supplies consumption-record rows to a list: SampleAdapter gets the item_consume_detail layout
 * and a ConsumeDetailViewHolder for each inflated row.
 */
package com.cyvidor.wukongbike.wallet.fragment;

import android.content.Context;
import android.view.View;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.ConsumeDetailInfo;
import com.cyvidor.wukongbike.common.SampleAdapter;

import java.util.List;

public class ConsumeDetailAdapter extends SampleAdapter<ConsumeDetailInfo,ConsumeDetailViewHolder> {
    public ConsumeDetailAdapter(Context context, List<ConsumeDetailInfo> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_consume_detail;
    }

    @Override
    protected ConsumeDetailViewHolder getViewHolder(View convertView) {
        // The holder binds three required ids, so this layout must contain consume_name,
        // consume_datetime and consume_money or creating a row throws.
        return new ConsumeDetailViewHolder(convertView);
    }
}

/*
 * Adapts a list of user messages to rows of item_usermsg: SampleAdapter inflates that layout and
 * wraps each row in a ViewHolder, which fills in one message. The holder shows a fixed category
 * title chosen by message type, the time and text as given, and an unread marker.
 */
package com.cyvidor.wukongbike.mymsg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.UserMessageResp;
import com.cyvidor.wukongbike.common.BaseViewHolder;
import com.cyvidor.wukongbike.common.SampleAdapter;

import java.util.List;

/**
 * 个人消息列表
 */

public class UserMessageAdapter extends SampleAdapter<UserMessageResp.Msg,UserMessageAdapter.ViewHolder> {

    public UserMessageAdapter(Context context, List<UserMessageResp.Msg> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_usermsg;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder<UserMessageResp.Msg> {

        @BindView(R.id.msg_title)
        TextView titleTv;
        @BindView(R.id.msg_content)
        TextView contentTv;
        @BindView(R.id.msg_date)
        TextView dateTv;
        @BindView(R.id.msg_read)
        ImageView msgReadIv;

        public ViewHolder(View convertView) {
            super(convertView);
            // Fills the @BindView fields from this row's views; setEntity relies on them being
            // set.
            ButterKnife.bind(this, convertView);
        }

        @Override
        protected void setEntity(UserMessageResp.Msg entity) {
            // Types 0 to 3 map to system, earnings, repair and investment titles; any other value
            // leaves the title view's current text untouched.
            switch (entity.msg_type){
                case 0://系统消息
                    titleTv.setText("系统消息");
                    break;
                case 1://收益消息
                    titleTv.setText("收益消息");
                    break;
                case 2://维修消息
                    titleTv.setText("维修消息");
                    break;
                case 3://投资消息
                    titleTv.setText("投资消息");
                    break;
            }
            dateTv.setText(entity.msg_time);
            // Only msg_isread == 0 counts as unread and shows the marker; INVISIBLE rather than
            // GONE keeps the row's layout the same either way.
            msgReadIv.setVisibility(entity.msg_isread == 0 ? View.VISIBLE : View.INVISIBLE);
            contentTv.setText(entity.msg_text);
        }
    }
}

/*
 * Return-complete screen: after ButterKnife binds the views, initData shows the fare passed in the
 * intent and shows or hides the coupon-deduction tip. The two buttons lead home or to sharing.
 */
package com.cyvidor.wukongbike.route;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.common.BaseActivity;
import com.cyvidor.wukongbike.home.AppHomeActivity;

/**
 * 还车成功
 */

public class OverRouteSucceedActivity extends BaseActivity {
    @BindView(R.id.over_money)
    TextView overMoneyTv;
    @BindView(R.id.goto_share)
    TextView shareTv;
    @BindView(R.id.goto_home)
    TextView gotoHome;
    @BindView(R.id.app_titlebar)
    Toolbar toolbar;
    @BindView(R.id.yongchejuan) //用车券抵扣提示
    TextView dikouTip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_succeed;
    }

    @OnClick(R.id.goto_home)
    public void gotoHome(){
        // CLEAR_TOP with SINGLE_TOP reuses an AppHomeActivity already in the task, finishing the
        // screens above it, instead of stacking a new copy.
        Intent intent=new Intent(this,AppHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
    @OnClick(R.id.goto_share)
    public void gotoShre(){
        Intent intent=new Intent(this,ShareActivity.class);
        startActivity(intent);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Expects extras with a "money" string and an "isDikou" boolean; getBoolean yields false
        // when the key is absent, which hides the tip.
        Bundle bundle = getIntent().getExtras();
        overMoneyTv.setText(bundle.getString("money"));
        boolean isDikou = bundle.getBoolean("isDikou");
        dikouTip.setVisibility(isDikou? View.VISIBLE : View.GONE);
    }

    /**
     * Gives the toolbar a back icon whose tap finishes this screen.
     */
    private void setupTitleBar(){
        toolbar.setNavigationIcon(R.drawable.icon_home_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OverRouteSucceedActivity.this.finish();
            }
        });
    }
}

/*
 * Shows the amount just recharged, read from the float extra "money" of the starting intent, and
 * offers two exits: the home screen or the wallet.
 */
package com.cyvidor.wukongbike.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.common.BaseActivity;
import com.cyvidor.wukongbike.home.AppHomeActivity;

public class RechargeSucceedActivity extends BaseActivity {
    @BindView(R.id.app_titlebar)
    Toolbar titleBar;
    @BindView(R.id.money)
    TextView moneyTextView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_succeed;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Bundle.getFloat yields 0.0 when the key is absent. String.valueOf prints a float amount
        // of 10 as "10.0".
        float money = bundle.getFloat("money");
        moneyTextView.setText(String.valueOf(money));
    }


    /**
     * CLEAR_TOP with SINGLE_TOP returns to an AppHomeActivity already in the task, finishing the
     * activities above it, and delivers the intent to it instead of creating a new instance.
     */
    @OnClick(R.id.start_use)
    public void startUse() {
        Intent intent = new Intent(this, AppHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Unlike startUse, this finishes the screen itself, so Back from the wallet does not come
     * here.
     */
    @OnClick(R.id.look_balance)
    public void toLookBalance() {
        Intent intent=new Intent(this,UserWalletActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }
}

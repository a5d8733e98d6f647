/*
 * Confirms a pledge refund: one button opens the transaction details and the other closes the
 * screen.
 */
package com.cyvidor.wukongbike.wallet;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.common.BaseActivity;

public class ReturnPledgeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_return_pledge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    /**
     * The detail screen opens on top of this one, so Back returns here.
     */
    @OnClick(R.id.look_detail)
    public void lookDetail(){
        Intent intent=new Intent(this,TransactionDetailActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_ok)
    public void ok(){
        finish();
    }

}

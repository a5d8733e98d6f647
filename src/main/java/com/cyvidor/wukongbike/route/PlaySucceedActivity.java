/*
 * Screen that only sets its layout, activity_userauth_succeed; initData does nothing, and it binds
 * no views and reads no extras.
 */
package com.cyvidor.wukongbike.route;

import android.os.Bundle;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.common.BaseActivity;

public class PlaySucceedActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_userauth_succeed;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}

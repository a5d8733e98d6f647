/*
 * Confirmation screen shown after verification succeeds. Its button either closes the screen, when
 * the "isStation" extra was true, or brings the home screen to the front.
 */
package com.cyvidor.wukongbike.userauth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.common.BaseActivity;
import com.cyvidor.wukongbike.home.AppHomeActivity;

public class UserAuthSucceedActivity extends BaseActivity {

    @BindView(R.id.app_titlebar)
    Toolbar titleBar;
    private boolean isStation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_userauth_succeed;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        isStation=getIntent().getBooleanExtra("isStation",false);
        setupTitleBar();
    }


    private void setupTitleBar() {
        titleBar.setNavigationIcon(R.drawable.icon_home_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @OnClick(R.id.start_use)
    public void startUse() {
        if (isStation) {
            // Returns the rider to whichever screen launched verification, since UserAuthActivity
            // has already finished itself.
            finish();
            return;
        }
        Intent intent=new Intent(this,AppHomeActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an AppHomeActivity already in the task is reused and
        // receives this intent instead of a new copy being created. The screens stacked above it,
        // including this one, are removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

    }

}

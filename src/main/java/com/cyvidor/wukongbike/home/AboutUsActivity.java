/*
 * Shows the about page from activity_aboutus; initData binds the toolbar with ButterKnife and
 * gives it a back icon that closes the activity.
 */
package com.cyvidor.wukongbike.home;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.common.BaseActivity;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.app_titlebar)
    Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Binding has to come before setupTitleBar, otherwise toolbar is still null.
        ButterKnife.bind(this);
        setupTitleBar();
    }
    private void setupTitleBar(){
        toolbar.setNavigationIcon(R.drawable.icon_home_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon only closes this activity.
                finish();
            }
        });
    }
}

/*
 * Shows the system settings screen: binds the title bar, sets its back icon and title, and adds
 * SysSettingsFrag into the menu_content container of the activity_usermenu layout that
 * TicklingActivity also uses. The navigation icon finishes the activity.
 */
package com.cyvidor.wukongbike.home;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.common.BaseActivity;
import com.cyvidor.wukongbike.home.fragment.SysSettingsFrag;

/**
 * Description : 系统设置
 */

public class SysSettingsActivity extends BaseActivity {

    @BindView(R.id.app_titlebar)
    Toolbar titleBar;
    @BindView(R.id.titlebar_title)
    TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_usermenu;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Binding comes first because setupTitleBar uses titleBar and titleView.
        ButterKnife.bind(this);
        setupTitleBar();
        SysSettingsFrag settingsFrag = SysSettingsFrag.newInstance();
        addFragment(settingsFrag,R.id.menu_content);
    }

    private void setupTitleBar() {
        titleBar.setNavigationIcon(R.drawable.icon_home_back);
        titleView.setText("系统设置");
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

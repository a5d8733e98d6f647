/*
 * Hosts the message list screen. initData adds the list fragment and binds the views. It then
 * builds the injection component with that fragment as the view, sets up the title bar and
 * registers the presenter for event-bus replies. onDestroy undoes that registration.
 */
package com.cyvidor.wukongbike.mymsg;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.webview.PerMissionsActivity;

import javax.inject.Inject;

public class UserMessageActivity extends PerMissionsActivity {
    @BindView(R.id.titlebar_title)
    TextView titileTv;
    @BindView(R.id.app_titlebar)
    Toolbar toolbar;
    @Inject
    UserMessagePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlocks;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //页面
        UserMessageFragment userMessageFragment=UserMessageFragment.newInstance();
        // The same fragment instance goes to setupDagger, so the presenter drives the fragment
        // that is actually on screen.
        addFragment(userMessageFragment, R.id.unlock_frg);

        //初始化
        ButterKnife.bind(this);
        // Must run before presenter.regist below, because presenter stays null until inject runs.
        // Injection also hands the presenter to the fragment through setPresenter.
        setupDagger(userMessageFragment);
        setupTitleBar();
        presenter.regist();
    }

    /**
     * The API component comes from the application object; if it is null, the builder setter
     * throws before build.
     */
    private void setupDagger(UserMessageFragment userMessageFragment) {
        DaggerUserMessageCompoent.builder()
                .apiModuleCompoent(((MyAppliction) getApplication()).getLoginApiModuleCompoent())
                .userMessageModule(new UserMessageModule(userMessageFragment))
                .build().inject(this);
    }

    private void setupTitleBar() {
        //设置标题
        titileTv.setText("我的消息");
        //返回按钮
        toolbar.setNavigationIcon(R.drawable.icon_home_back);
        // The back arrow simply closes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with regist in initData, so the presenter stops receiving responses once the
        // screen is destroyed.
        presenter.unregist();
    }
}

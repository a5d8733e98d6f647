/*
 * Hosts the feedback screen: TicklingFrag is added to menu_content and handed to
 * TicklingPresenterModule as the view of a TicklingPresenter injected through
 * DaggerTicklingConpoent, which also gets a LoadingDialogModule built on this activity. The
 * presenter is started once setup is done and stopped in onDestroy, so it lives as long as the
 * activity.
 */
package com.cyvidor.wukongbike.home;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.home.fragment.DaggerTicklingConpoent;
import com.cyvidor.wukongbike.home.fragment.TicklingFrag;
import com.cyvidor.wukongbike.home.fragment.TicklingPresenter;
import com.cyvidor.wukongbike.home.fragment.TicklingPresenterModule;
import com.cyvidor.wukongbike.model.ApiModuleCompoent;
import com.cyvidor.wukongbike.route.LoadingDialogModule;
import com.cyvidor.wukongbike.webview.PerMissionsActivity;

import javax.inject.Inject;

/**
 * Description : 问题反馈
 */

public class TicklingActivity extends PerMissionsActivity {

    @BindView(R.id.app_titlebar)
    Toolbar toolbar;
    @BindView(R.id.titlebar_title)
    TextView titleView;
    @Inject
    TicklingPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_usermenu;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragment is created before injection because the presenter module needs it as its
        // view.
        TicklingFrag ticklingFrag = TicklingFrag.getInstance();
        addFragment(ticklingFrag, R.id.menu_content);
        ButterKnife.bind(this);
        // Injection must come before presenter.start, since the field is null until then.
        setupDagger(ticklingFrag);
        presenter.start();
        initTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    private void initTitle() {
        titleView.setText("问题反馈");
        toolbar.setNavigationIcon(R.drawable.icon_home_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupDagger(TicklingFrag ticklingFrag) {
        ApiModuleCompoent amc = ((MyAppliction) getApplication()).getLoginApiModuleCompoent();
        DaggerTicklingConpoent.builder().apiModuleCompoent(amc)
                .ticklingPresenterModule(new TicklingPresenterModule(ticklingFrag))
                .loadingDialogModule(new LoadingDialogModule(this))
                .build().inject(this);
    }


}

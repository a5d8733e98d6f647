/*
 * Shows a screen whose exit button posts an AccountEvent with event id 3 on the default EventBus
 * and then closes the screen, while the toolbar's back icon only closes it. initData binds the
 * views before setupTitleBar touches the toolbar.
 */
package com.cyvidor.wukongbike.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.AccountEvent;
import com.cyvidor.wukongbike.common.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class ExitActivity extends BaseActivity {

    @BindView(R.id.exit)
    TextView exitTextView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exit;
    }

    @OnClick(R.id.exit)
    public void exit() {
        AccountEvent accountEvent = new AccountEvent();
        // The id is the only data this screen puts on the event; subscribers to AccountEvent
        // decide what it means.
        accountEvent.setEventId(3);
        EventBus.getDefault().post(accountEvent);
        finish();
    }

    @BindView(R.id.app_titlebar)
    Toolbar toolbar;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must precede setupTitleBar, which dereferences the bound toolbar field.
        ButterKnife.bind(this);
        setupTitleBar();
    }

    private void setupTitleBar() {
        toolbar.setNavigationIcon(R.drawable.icon_home_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

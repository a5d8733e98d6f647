/*
 * Screen where a rider types a name and an ID number for identity verification. Tapping the button
 * passes both strings to a UserAuthPresenter, which reports input or server errors back through
 * showToast. The presenter itself never calls toSucceed. The screen moves on only when an
 * AccountEvent with id 2 arrives carrying a user whose isHasAuth is true. The isStation flag read
 * from the launching intent is passed unchanged to the success screen.
 */
package com.cyvidor.wukongbike.userauth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.AccountEvent;
import com.cyvidor.wukongbike.bean.UserBean;
import com.cyvidor.wukongbike.common.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserAuthActivity extends BaseActivity implements UserAuthContract.View {

    @BindView(R.id.app_titlebar)
    Toolbar        toolbar;
    @BindView(R.id.name_edit)
    EditText       nameEdit;
    @BindView(R.id.id_edit)
    EditText       idEdit;
    /**
     * Read from the "isStation" intent extra, and false when that extra is absent. It is forwarded
     * to UserAuthSucceedActivity, where it decides between simply closing and returning to the
     * home screen.
     */
    private boolean isStation;
    private UserAuthContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_auth;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setupTitleBar();
        // This screen registers itself before the presenter is built, so it is already listening
        // for AccountEvent before any verification request can start.
        EventBus.getDefault().register(this);
        isStation = getIntent().getBooleanExtra("isStation", false);
        presenter=new UserAuthPresenter(this);
    }

    private void setupTitleBar() {
        toolbar.setNavigationIcon(R.drawable.icon_home_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.btn_doauth)
    public void doUserAuth() {
        // Text is passed untrimmed. The presenter rejects only null or zero-length values, so a
        // name made of spaces still gets through.
        presenter.userAuth(nameEdit.getText().toString(), idEdit.getText().toString());
    }



    @Override
    public void toSucceed() {
        Intent intent=new Intent(this,UserAuthSucceedActivity.class);
        intent.putExtra("isStation",isStation);
        startActivity(intent);
        // Finishing here keeps the back button from returning to the filled-in form after success.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountEvent(AccountEvent accountEvent) {
        // event id 2: user info refreshed, auth state known
        if (accountEvent.getEventId() == 2) {
            UserBean userBean = accountEvent.getUserBean();
            if (userBean.isHasAuth()) {
                // toSucceed also finishes this screen; the statistics event is logged after that
                // navigation has been started.
                toSucceed();
                StatService.onEvent(this, "Event02","实名认证事件");
            } else if (!userBean.isHasAuth()) {

            }
        }
    }

    @Override
    public void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations made once in initData and the presenter's constructor, so
        // the check still answers after the rider leaves the screen and comes back.
        presenter.unregist();
        EventBus.getDefault().unregister(this);
    }
}

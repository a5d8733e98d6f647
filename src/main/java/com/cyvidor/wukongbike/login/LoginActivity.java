/*
 * Hosts the phone-number and SMS-code login screen and serves as the presenter's view. initData
 * binds views and then injects the presenter and progress dialog through DaggerLoginCompoent.
 * Button clicks forward the entered text to the presenter, which calls back to show toasts and the
 * loading dialog, start the resend countdown, or close the screen after login. onDestroy
 * unregisters the presenter from events and clears pending countdown messages.
 */
package com.cyvidor.wukongbike.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.common.BaseActivity;
import com.cyvidor.wukongbike.route.LoadingDialogModule;
import com.cyvidor.wukongbike.webview.WebViewActivity;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.login_user_number)
    EditText numberEdit;
    @BindView(R.id.sms_code)
    EditText smsEdit;
    @BindView(R.id.login_send)
    TextView sendCodeBtn;
    @Inject
    LoginPresenter loginPresenter;
    @Inject
    ProgressDialog loadingDialog;
    @BindView(R.id.app_titlebar)
    Toolbar titleBar;
    /**
     * Message code for one countdown tick; the handler acts only on this value.
     */
    private static final int WHAT_COUNT_TIME = 0x11;
    private String sessionid;

    @Override
    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exit() {
        // Records an analytics event through StatService before closing the screen.
        StatService.onEvent(this, "Event01", "登录事件");
        finish();
    }

    @Override
    public void startCountDown() {
        handler.sendEmptyMessage(WHAT_COUNT_TIME);
    }

    @Override
    public void showNetWorkStatus(int statusCode) {
    }

    @Override
    public void showLoadingDialog(String s) {
        // A call while the dialog is already visible is ignored, so the first message stays on
        // screen.
        if (!loadingDialog.isShowing()) {
            loadingDialog.setMessage(s);
            loadingDialog.show();
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void finishLoadingDialog() {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    // Counts the resend button down once per second until it can be used again
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_COUNT_TIME:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Post-decrement means the test uses the old value and the text uses
                            // the new one: starting at 60, the first tick shows 59 and schedules
                            // the next tick 1000 ms later. After 0 is shown, the next tick finds
                            // 0, and the else branch resets the count to 60 and re-enables the
                            // button.
                            if (countTime-- > 0) {
                                sendCodeBtn.setText(countTime + "秒后重新发送");
                                handler.sendEmptyMessageDelayed(WHAT_COUNT_TIME, 1000);
                                sendCodeBtn.setEnabled(false);
                            } else {
                                countTime = 60;
                                sendCodeBtn.setEnabled(true);
                                sendCodeBtn.setText("发送验证码");
                            }
                        }
                    });
                    break;
            }
        }
    };


    @Override
    public void setPresenter(LoginContract.Presenter presenter) {

    }

    /**
     * Seconds left in the countdown; every tick shares it, and it goes back to 60 when the count
     * runs out.
     */
    private int countTime = 60;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle bundle) {
        ButterKnife.bind(this);
        // Injection sets loginPresenter and loadingDialog, which every click handler and view
        // callback relies on, so this must run before any user input.
        DaggerLoginCompoent.builder()
                .loginPresenterModule(new LoginPresenterModule(this))
                .apiModuleCompoent(((MyAppliction) getApplication()).getLoginApiModuleCompoent())
                .loadingDialogModule(new LoadingDialogModule(this))
                .build().inject(this);
        setupTitleBar();
    }

    @OnClick(R.id.lable_xieyi)
    public void toLableXieye() {
        Intent intent = new Intent(this, WebViewActivity.class);
        Bundle data = new Bundle();
        data.putString("url", "http://app.example/h5/html/pro.html");
        intent.putExtras(data);
        startActivity(intent);
    }

    private void setupTitleBar() {
        titleBar.setNavigationIcon(R.drawable.icon_home_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.login_send)
    public void sendCode() {
        // The raw text is passed on unchecked; the presenter validates the number.
        loginPresenter.sendCode(numberEdit.getText().toString());
    }


    @OnClick(R.id.login_btn)
    public void startLogin() {
        loginPresenter.doLogin(numberEdit.getText().toString(), smsEdit.getText().toString());
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the presenter from receiving login events once the screen is gone.
        loginPresenter.unregist();
        // Ends the resend countdown, so no tick reaches the destroyed activity's views.
        handler.removeCallbacksAndMessages(null);
    }


}

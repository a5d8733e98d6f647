/*
 * Screen shown at the end of a ride: it reads the fare passed in the launching intent, shows it,
 * and lets the user pay through the injected RouteOverPresenter. The presenter answers through the
 * RouteOverContract.View callbacks, which show toasts or a progress dialog and then open either
 * the success screen or the recharge screen, closing this one. initData binds the views before
 * init fills the fare text, and injection runs last, so presenter and loadingDialog stay null
 * until setupDagger returns.
 */
package com.cyvidor.wukongbike.route;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.common.BaseActivity;
import com.cyvidor.wukongbike.model.ApiModuleCompoent;
import com.cyvidor.wukongbike.wallet.WalletRechargeActivity;

import javax.inject.Inject;

public class RouteoverActivity extends BaseActivity implements RouteOverContract.View {

    @BindView(R.id.route_over_money)
    TextView moneyTextView;
    @Inject
    RouteOverPresenter presenter;
    @Inject
    ProgressDialog loadingDialog;

    /**
     * Fare read from the intent extra "money"; it is kept so the success screen gets the same
     * amount, as text.
     */
    private float money;

    @Override
    public int getLayoutId() {
        return R.layout.activity_routeover;
    }

    @OnClick(R.id.pay_route)
    public void payRoute() {
        // The phone number comes from the static user held by MyAppliction, so that user must be
        // set before the pay button is pressed.
        presenter.payRoute(MyAppliction.userBean.getUserPhoneNum());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        init();
        setupDagger();
    }

    private void setupDagger() {
        ApiModuleCompoent loginApiModuleCompoent = ((MyAppliction) getApplication()).getLoginApiModuleCompoent();
        DaggerRouteCompoent.builder()
                .apiModuleCompoent(loginApiModuleCompoent)
                .loadingDialogModule(new LoadingDialogModule(this))
                .routeModule(new RouteModule(this))
                .build()
                .inject(this);
    }

    private void init() {
        // The launching intent must carry a float extra named "money"; for a fare of 3.5 the label
        // reads ￥3.5.
        money = getIntent().getExtras().getFloat("money");
        moneyTextView.setText("￥" + money);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void restartHome() {
        finish();
    }

    @Override
    public void showLoading(String msg) {
        // The isShowing check keeps a second call from replacing the message of a dialog that is
        // already on screen.
        if (!loadingDialog.isShowing()) {
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        }
    }

    @Override
    public void finishLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void toOverSucceedActivity(boolean isDikou) {
        StatService.onEvent(this, "Event03", "结束行程事件");
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, OverRouteSucceedActivity.class);
        // The amount is sent as a string, so 3.5 arrives as "3.5"; the isDikou flag is passed on
        // unchanged.
        bundle.putString("money", String.valueOf(money));
        bundle.putBoolean("isDikou", isDikou);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void toRechargeActivity() {
        Intent intent = new Intent(this, WalletRechargeActivity.class);
        //将是否退出设置为true
        Bundle bundle = new Bundle();
        bundle.putBoolean("isExit", true);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls unregist on the presenter and then dismisses the dialog, so the dialog's window
        // does not outlive the activity.
        presenter.unregist();
        loadingDialog.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background and keeps this screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

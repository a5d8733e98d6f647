/*
 * Runs the top-up screen, where the user picks 50, 20 or 10 and either Alipay or WeChat. recharge
 * passes both choices to WalletRechargePresenter, which calls back through callAlipay,
 * callWechatPay, the loading methods and toRechargeSucceed. An Alipay payment runs on a new
 * thread, and its result map returns to the main thread through handler. There it becomes a
 * PaySDKEvent posted on EventBus. A WeChat payment goes through the IWXAPI registered with the app
 * id during initData. presenter.regist is called on every onResume and presenter.unregist in
 * onDestroy.
 */
package com.cyvidor.wukongbike.wallet;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.alipay.PayResult;
import com.cyvidor.wukongbike.bean.PaySDKEvent;
import com.cyvidor.wukongbike.common.BaseActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WalletRechargeActivity extends BaseActivity implements WalletRechargeContract.View {
    /**
     * The what code that PayRunnable puts on its Message, so handleMessage knows msg.obj holds an
     * Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 0x11;
    @BindView(R.id.app_titlebar)
    Toolbar titleBar;
    /**
     * Array order sets the amounts in recharge: index 0 is 50, 1 is 20 and 2 is 10.
     */
    @BindViews({R.id.money_fifty, R.id.money_twenty, R.id.money_ten})
    RadioButton[] radioButtons;
    /**
     * Index 0 marks Alipay as chosen and index 1 marks WeChat; only rechargeWay and initData
     * change them.
     */
    @BindViews({R.id.recharge_way_btn1, R.id.recharge_way_btn2})
    CheckBox[] checkBoxes;
    @BindView(R.id.money)
    TextView moneyTextView;
    private ProgressDialog loadingDialog;
    private WalletRechargeContract.Presenter presenter;
    private IWXAPI iwxapi;
    private boolean isPayLoad;
    /**
     * Starts as Alipay, which matches checkBoxes[0] being checked in initData.
     */
    private int payWay = WalletRechargeContract.Presenter.RECHARGE_TYPE_ALIPAY;
    /**
     * Created while the activity is built on the main thread, so handleMessage runs there even for
     * messages sent from the payment thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    PaySDKEvent paySDKEvent = new PaySDKEvent();
                    // sdk type 2: Alipay
                    paySDKEvent.setSdkType(PaySDKEvent.SDK.AliPay);
                    // A status of 8000 maps to Other, and any other status, including a missing
                    // one, maps to Failure; an event is posted in every case.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySDKEvent.setResult(PaySDKEvent.Result.Succeed);
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {

                            paySDKEvent.setResult(PaySDKEvent.Result.Other);
                        } else {

                            paySDKEvent.setResult(PaySDKEvent.Result.Failure);
                        }
                    }
                    EventBus.getDefault().post(paySDKEvent);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_recharge;
    }

    @OnClick({R.id.recharge_way_alipay, R.id.recharge_way_wx})
    public void rechargeWay(View view) {
        // pay way 2: Alipay, 1: WeChat
        if (view.getId() == R.id.recharge_way_alipay) {
            payWay = WalletRechargeContract.Presenter.RECHARGE_TYPE_ALIPAY;
            checkBoxes[0].setChecked(true);
            checkBoxes[1].setChecked(false);
        } else if (view.getId() == R.id.recharge_way_wx) {
            payWay = WalletRechargeContract.Presenter.RECHARGE_TYPE_WECAHT;
            checkBoxes[0].setChecked(false);
            checkBoxes[1].setChecked(true);
        }
    }

    @OnClick(R.id.recharge)
    public void recharge() {
        // The first button is checked at start, and if none is checked nothing is sent. With the
        // second button checked and WeChat chosen, the call is doRecharge(RECHARGE_TYPE_WECAHT,
        // 20).
        if (radioButtons[0].isChecked()) {
            presenter.doRecharge(payWay, 50);
        } else if (radioButtons[1].isChecked()) {
            presenter.doRecharge(payWay, 20);
        } else if (radioButtons[2].isChecked()) {
            presenter.doRecharge(payWay, 10);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setupTitleBar();
        radioButtons[0].setChecked(true);
        checkBoxes[0].setChecked(true);
        checkBoxes[1].setChecked(false);

        updateUserWallet(MyAppliction.userBean.getBlanceMoney());
        setupWechatPay();

        loadingDialog = createLoadingDialog();

        // The presenter has to exist before the first onResume, because onResume calls
        // presenter.regist.
        presenter = new WalletRechargePresenter(this);
    }

    private ProgressDialog createLoadingDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        // Returning true from onKey consumes every key, including back, so only finishLoading
        // closes this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == 4) {
                }
                return true;
            }
        });
        return dialog;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregist in onDestroy, so a pay answer that comes while WeChat is in front
        // still reaches the presenter.
        presenter.regist();
    }


    private class PayRunnable implements Runnable {
        private String orderInfo;

        public PayRunnable(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        @Override
        public void run() {
            PayTask alipay = new PayTask(WalletRechargeActivity.this);
            // payV2 blocks until the payment ends, which is why it runs on its own thread and
            // passes the result map to handler instead of touching the UI.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            handler.sendMessage(msg);
        }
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


    @Override
    public void showToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateUserWallet(float money) {
        moneyTextView.setText(String.valueOf(money));
    }

    private void setupWechatPay() {
        iwxapi = WXAPIFactory.createWXAPI(this, MyAppliction.WECHAT_PAY_APPID);
        // isPayLoad records whether registration worked; when it is false, callWechatPay does
        // nothing.
        isPayLoad = iwxapi.registerApp(MyAppliction.WECHAT_PAY_APPID);

    }

    @Override
    public void callWechatPay(PayReq payReq) {
        if (isPayLoad && iwxapi != null) {
            boolean sendSuccess = iwxapi.sendReq(payReq);
            // A false result means the request could not be handed to WeChat, and the user is told
            // so with a toast.
            if (!sendSuccess) showToast("调用微信失败");
            handler.post(new Runnable() {
                @Override
                public void run() {
                }
            });

        }
    }

    @Override
    public void toRechargeSucceed(float money) {
        Intent intent = new Intent(this, RechargeSucceedActivity.class);
        Bundle bundle = new Bundle();
        // The amount is passed under the key "money" for RechargeSucceedActivity to read.
        bundle.putFloat("money", money);
        intent.putExtras(bundle);
        startActivity(intent);

        // Top-up is finished, so going back from the success screen does not return to it.
        finish();
    }

    @Override
    public void callAlipay(String orderInfo) {
        Runnable payRunnable = new PayRunnable(orderInfo);
        // Each call starts a fresh thread running PayRunnable for the given order string.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showLoading() {
        loadingDialog.setMessage("正在加载...");
        loadingDialog.show();
    }

    @Override
    public void finishLoading() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the regist made in onResume.
        presenter.unregist();
    }
}

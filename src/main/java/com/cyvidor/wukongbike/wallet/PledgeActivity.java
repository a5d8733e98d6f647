/*
 * Takes a payment through Alipay or WeChat Pay, chosen with two checkboxes. initData registers the
 * WeChat API and EventBus and creates a PledgePresenter. The pay button asks the presenter to
 * start the chosen payment, and the view callbacks callAlipay and callWechatPay hand the order to
 * the SDKs. Alipay runs on a worker thread and reports through a main-thread Handler, while the
 * WeChat result arrives as a PaySDKEvent. On success both paths ask the presenter to refresh the
 * user info. onDestroy unregisters the presenter and EventBus.
 */
package com.cyvidor.wukongbike.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.cyvidor.wukongbike.bean.AccountEvent;
import com.cyvidor.wukongbike.bean.PaySDKEvent;
import com.cyvidor.wukongbike.common.BaseActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PledgeActivity extends BaseActivity implements PledgeContract.View {
    @BindView(R.id.app_titlebar)
    Toolbar titleBar;
    @BindViews({R.id.zfb_checkout, R.id.wx_checkout})
    CheckBox[] checkBoxs;

    /**
     * Tags the Alipay result message so handleMessage can recognise it; both sides use this
     * constant.
     */
    private static final int SDK_PAY_FLAG = 17;

    private PledgePresenter pledgePresenter;

    /**
     * Set from registerApp in setupWechatPay; while it is false, callWechatPay sends nothing.
     */
    private boolean isPayLoad;
    private IWXAPI iwxapi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pledge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setupWechatPay();
        EventBus.getDefault().register(this);
        pledgePresenter = new PledgePresenter(this);
        setupTitleBar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEvent(AccountEvent e){

    }

    @OnClick(R.id.pay)
    public void startUppay() {
        // Only the first checked box counts; with neither box checked, tapping pay does nothing.
        if (checkBoxs[0].isChecked()) {
            pledgePresenter.startAlipay(MyAppliction.userBean.getUserPhoneNum());
        } else if (checkBoxs[1].isChecked()) {
            pledgePresenter.startWechatPay(MyAppliction.userBean.getUserPhoneNum());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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

    @OnClick({R.id.recharge_way_zfb, R.id.recharge_way_wx})
    public void rechargeWay(View item) {
        // Tapping a row checks its own box and unchecks the other, so the rows leave one way
        // selected.
        for (int i = 0; i < checkBoxs.length; i++) {
            CheckBox checkBox = checkBoxs[i];
            if (item.getId() == R.id.recharge_way_zfb) {
                if (checkBox.getId() == R.id.zfb_checkout) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            } else if (item.getId() == R.id.recharge_way_wx) {
                if (checkBox.getId() == R.id.wx_checkout) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
        }
    }

    private void setupWechatPay() {
        iwxapi = WXAPIFactory.createWXAPI(this, MyAppliction.WECHAT_PAY_APPID);
        isPayLoad = iwxapi.registerApp(MyAppliction.WECHAT_PAY_APPID);
    }

    @Override
    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void callWechatPay(PayReq payReq) {
        // If registration failed, the request is dropped with no message; only a failed sendReq
        // shows a toast.
        if (isPayLoad && iwxapi != null) {
            if (!iwxapi.sendReq(payReq)) {
                showToast("调用微信失败");
            }
        }
    }

    @Override
    public void callAlipay(String orderInfo) {
        // payV2 returns its result directly and so waits for the payment, which is why it runs off
        // the main thread.
        Runnable payRunnable = new PayRunnable(orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private class PayRunnable implements Runnable {
        private String orderInfo;

        public PayRunnable(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        @Override
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(PledgeActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);
            // handler was created together with the activity on the main thread, so handleMessage
            // runs there and not on this worker thread.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        pledgePresenter.reflushUserInfo(MyAppliction.userBean.getUserPhoneNum());
                    } else {
                        // 8000 gets its own message and, unlike 9000, does not trigger a refresh
                        // of the user info.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");
                        } else {
                            // 其他值就判断为支付失败
                            showToast("支付失败");
                        }
                    }
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without the EventBus unregister, the bus would keep a reference to this finished
        // activity and keep delivering events to it.
        pledgePresenter.unregist();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySdkEvent(PaySDKEvent paySDKEvent) {
        int sdkType = paySDKEvent.getSdkType();
        // Only WeChat results are handled here; other SDK types and unlisted result codes are
        // ignored.
        if (sdkType == PaySDKEvent.SDK.WechatPay) {
            int payResult = paySDKEvent.getResult();
            if (payResult == PaySDKEvent.Result.Succeed) {
                showToast("支付成功");
                pledgePresenter.reflushUserInfo(MyAppliction.userBean.getUserPhoneNum());
            } else if (payResult == PaySDKEvent.Result.Cancel) {
                showToast("取消支付");
            } else if (payResult == PaySDKEvent.Result.Failure) {
                showToast("支付失败");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountEvent(AccountEvent accountEvent) {
        int eventId = accountEvent.getEventId();
        // Event id 2 closes this screen; other ids are ignored.
        if (eventId == 2) {
            finish();
        }
    }

    private void toPaySucced() {
    }

    private void postAccountEvent() {
    }
}

/*
 * Lets the user pay the pledge through Alipay or WeChat Pay, then opens one of the real-name
 * authentication screens. A tap on the pay button asks PledgePresenter to request an order for the
 * checked channel, and the presenter answers through callAlipay or callWechatPay. Alipay runs
 * PayTask on a worker thread and passes its result map back through the main-thread handler. The
 * WeChat outcome arrives as a PaySDKEvent on the EventBus. On success either channel refreshes the
 * user info, and an AccountEvent with id 2 then picks the next screen from the user's isHasAuth
 * flag.
 */
package com.cyvidor.wukongbike.wallet;

import android.content.Intent;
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
import com.cyvidor.wukongbike.bean.UserBean;
import com.cyvidor.wukongbike.common.BaseActivity;
import com.cyvidor.wukongbike.userauth.UserAuthActivity;
import com.cyvidor.wukongbike.userauth.UserAuthSucceedActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PledgeAuthActivity extends BaseActivity implements PledgeContract.View {

    /**
     * Tags the handler message that carries the Alipay result so handleMessage can tell it apart;
     * the value only has to match between PayRunnable and the switch.
     */
    private static final int SDK_PAY_FLAG = 17;
    @BindView(R.id.app_titlebar)
    Toolbar titleBar;
    /**
     * Order matters: index 0 is the Alipay box and index 1 the WeChat box, and startUppay relies
     * on this.
     */
    @BindViews({R.id.zfb_checkout, R.id.wx_checkout})
    CheckBox[] checkBoxs;

    private PledgePresenter pledgePresenter;


    private IWXAPI iwxapi;


    /**
     * Holds the result of registering with WeChat in setupWechatPay; while it is false,
     * callWechatPay sends nothing.
     */
    private boolean isPayLoad;

    /**
     * Built during activity construction, so it is bound to the main thread's looper, and Alipay
     * results posted from PayRunnable's worker thread are handled where toasts and presenter calls
     * can run.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2, wrapped so its status can be
                    // read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    // Only "9000" refreshes the user info. "8000" and every other status only show
                    // a toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            showToast("支付成功");
                            pledgePresenter.reflushUserInfo(MyAppliction.userBean.getUserPhoneNum());

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            showToast("支付失败");

                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_pledge;
    }

    /**
     * Binding comes first because setupTitleBar and the click handlers use the bound views. WeChat
     * registration also runs here, so isPayLoad is set before any callWechatPay.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setupWechatPay();
        EventBus.getDefault().register(this);
        pledgePresenter = new PledgePresenter(this);
        setupTitleBar();
    }


    /**
     * Only one channel is used, and Alipay wins if both boxes are somehow checked; with neither
     * checked the tap does nothing. The phone number comes from the shared MyAppliction.userBean.
     */
    @OnClick(R.id.pay)
    public void startUppay() {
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

    /**
     * Makes the two boxes act like radio buttons. Tapping the Alipay row checks zfb_checkout and
     * unchecks the other, and the WeChat row does the reverse; any other view id leaves both
     * unchanged.
     */
    @OnClick({R.id.recharge_way_zfb, R.id.recharge_way_wx})
    public void rechargeWay(View item) {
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

    /**
     * Builds the WeChat client for the configured app id and keeps registerApp's boolean to gate
     * later payment requests.
     */
    private void setupWechatPay() {
        iwxapi = WXAPIFactory.createWXAPI(this, MyAppliction.WECHAT_PAY_APPID);
        isPayLoad = iwxapi.registerApp(MyAppliction.WECHAT_PAY_APPID);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hands the signed request built by the presenter to WeChat. A false return from sendReq shows
     * a toast; the payment outcome itself is handled in paySdkEvent.
     */
    @Override
    public void callWechatPay(PayReq payReq) {
        if (isPayLoad){
            if (iwxapi!=null){
                if (!iwxapi.sendReq(payReq)){
                    showToast("调用微信失败");
                }
            }
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread instead of the
     * main thread; each call starts its own thread.
     */
    @Override
    public void callAlipay(String alipaystr) {
        Runnable payRunnable = new PayRunnable(alipaystr);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Both the presenter and this activity unregister, so EventBus stops delivering to a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        pledgePresenter.unregist();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Carries one order string to the worker thread and reports the result map back through
     * handler instead of touching views from the worker thread.
     */
    private class PayRunnable implements Runnable {
        private String orderInfo;

        public PayRunnable(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        @Override
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(PledgeAuthActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);
            // A fresh Message tagged SDK_PAY_FLAG carries the result map to handleMessage on the
            // main thread.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    }


    /**
     * Handles WeChat results on the main thread. Events from other SDK types are ignored, and a
     * result that is none of Succeed, Cancel or Failure shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySdkEvent(PaySDKEvent paySDKEvent) {
        int sdkType = paySDKEvent.getSdkType();
        if (sdkType == PaySDKEvent.SDK.WechatPay) {
            int payResult = paySDKEvent.getResult();
            if (payResult == PaySDKEvent.Result.Succeed) {
                //支付成功
                showToast("支付成功");
                pledgePresenter.reflushUserInfo(MyAppliction.userBean.getUserPhoneNum());
            } else if (payResult == PaySDKEvent.Result.Cancel) {
                //取消支付
                showToast("取消支付");
            } else if (payResult == PaySDKEvent.Result.Failure) {
                //支付失败
                showToast("支付失败");
            }
        }
    }


    /**
     * Opens the authentication-succeeded screen and finishes this one, so Back does not return to
     * the payment page.
     */
    private void toAutoSucceed() {
        //跳转到实名认证成功页面
        Intent intent = new Intent(this, UserAuthSucceedActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the real-name authentication screen for a user who is not yet authenticated, then
     * finishes this screen.
     */
    private void toPaySucced() {
        //跳转到实名认证页面
        Intent intent = new Intent(this, UserAuthActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Acts only on events with id 2 and ignores other ids. The carried user bean's isHasAuth
     * chooses between the two authentication screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountEvent(AccountEvent accountEvent) {
        if (accountEvent.getEventId() == 2) {
            UserBean userBean = accountEvent.getUserBean();
            if (userBean.isHasAuth()) {
                toAutoSucceed();
            } else if (!userBean.isHasAuth()) {
                toPaySucced();
            }

        }
    }

    private void postAccountEvent() {
    }
}

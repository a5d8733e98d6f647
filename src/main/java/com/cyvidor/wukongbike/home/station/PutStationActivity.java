/*
 * Pays for putting bikes into a station. It reads the count, unit price, site id and date from the
 * intent, shows the total, and lets the user pick Alipay, WeChat or the bank route, with the
 * agreement checkbox enabling the pay button. doPay shows a dialog and asks the presenter for an
 * order by method, and the presenter answers through callAliPay, callWechatPay, callBankPay or
 * showToast. Alipay runs its SDK on a worker thread and returns through handler, which posts a
 * PaySDKEvent, while the bank route continues in PushInfosActivity, which posts its own event.
 * payResp finishes this page when any Succeed event arrives.
 */
package com.cyvidor.wukongbike.home.station;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.cyvidor.wukongbike.webview.WebViewActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  投入车辆，立即支付页面
 *
 */

public class PutStationActivity extends BaseActivity implements StationContract.PayView,CompoundButton.OnCheckedChangeListener{
    @BindView(R.id.money)
    TextView moneyTv;
    @BindView(R.id.dopay)
    TextView doPayBtn;
    @BindView(R.id.app_titlebar)
    Toolbar titleBar;
    @BindView(R.id.tongyi)
    CheckBox tongyi;
    @BindViews({R.id.recharge_way_btn1,R.id.recharge_way_btn2,R.id.recharge_way_btn3})
    CheckBox[] checkBoxes;
    private int bikeCount;
    private int siteId;
    /**
     * Only used in the operation-protocol URL. A missing extra leaves it null, which String.format
     * renders as "null".
     */
    private String pushDate = null;
    private float bikeMoney;
    //支付方式 1代表支付宝，2代表微信，3代表银行
    private int payWay;
    private ProgressDialog progressDialog;
    private static final int PAY_WAY_ALIPAY=1;
    private static final int PAY_WAY_WECHAT=2;
    private static final int PAY_WAY_YINGHANG = 3;
    //微信支付API
    private IWXAPI iwxapi;
    //微信支付通道已打开
    private boolean isPayLoad;

    private StationContract.Presenter presenter;
    /**
     * Message code for Alipay results handed from PayRunnable to handler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may safely finish the page through the posted event.
     */
    private Handler handler  = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SDK_PAY_FLAG:{
                    // msg.obj is the map returned by payV2 in PayRunnable.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    //发送支付结果事件，非成功时结果保持默认值
                    PaySDKEvent paySDKEvent = new PaySDKEvent();
                    paySDKEvent.setSdkType(PaySDKEvent.SDK.AliPay);
                    // Only the status "9000" sets Succeed. Any other status leaves the event's
                    // default result, so payResp keeps this page open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySDKEvent.setResult(PaySDKEvent.Result.Succeed);
                    } else {
                        if(TextUtils.equals(resultStatus,"8000")) {

                        }

                    }
                    // Posted on failure as well, so subscribers always learn that the Alipay
                    // attempt ended.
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
        return R.layout.activity_putter_pay;
    }

    @Override

    public void initData(Bundle savedInstanceState) {
        // Binding comes first, and init must run before setupView because the total is computed
        // from the extras that init reads.
        ButterKnife.bind(this);
        init();
        setupView();
        setupProgressDialog();
        setupTitleBar();

        presenter = new StationPersenter(this);
        //default
        checkBoxes[0].setChecked(true);
        payWay = PAY_WAY_ALIPAY;
        // Unchecking the agreement disables the pay button through onCheckedChanged.
        tongyi.setOnCheckedChangeListener(this);

        setupWechatPay();
        // Registered here and released in onDestroy, so payResp still receives events while
        // PushInfosActivity or another screen is on top.
        EventBus.getDefault().register(this);
    }

    private void setupTitleBar(){
        titleBar.setNavigationIcon(R.drawable.icon_home_back);//设置图标
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {//设置返回键监听
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Presenter registration is limited to the foreground, unlike the activity's own
        // registration.
        presenter.registEventBus();
    }

    @OnClick(R.id.protocol_run)
    public void toRunProtocol(){
        Intent intent = new Intent(this, WebViewActivity.class);
        Bundle bundle = new Bundle();
        String userNum = MyAppliction.userBean.getUserPhoneNum();
        String url ="http://rental.example/h5/html/second_change/pro_yy.html?tel=%s&num=%d&yutime=%s";
        // The user's phone number fills tel, %d takes the bike count and %s the date.
        bundle.putString("url",String.format(url,userNum,bikeCount,pushDate));
        Log.e("WebActivity:[TO]",bundle.getString("url"));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.protocol_buy)
    public void toBuyProtocol(){
        Intent intent = new Intent(this, WebViewActivity.class);
        Bundle bundle = new Bundle();
        String userNum = MyAppliction.userBean.getUserPhoneNum();
        String url ="http://rental.example/h5/html/second_change/pro_product.html?tel=%s&num=%d&price=%.2f";
        // %.2f prints the unit price with two decimals, e.g. 99.5 becomes 99.50.
        bundle.putString("url",String.format(url,userNum,bikeCount,bikeMoney));
        Log.e("WebActivity:[TO]",bundle.getString("url"));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    private void init(){
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            bikeMoney = bundle.getFloat("bikeMoney");
            bikeCount = bundle.getInt("bikeCount");
            siteId = bundle.getInt("siteId");
            pushDate = bundle.getString("pushDate");
        }
    }

    private void setupView(){
        // The total is count times unit price, e.g. 3 bikes at 99.5 shows "298.5".
        moneyTv.setText(String.valueOf(bikeCount*bikeMoney));
    }

    private void setupWechatPay(){
        iwxapi = WXAPIFactory.createWXAPI(this, MyAppliction.WECHAT_PAY_APPID);
        // The result decides whether callWechatPay does anything.
        isPayLoad = iwxapi.registerApp(MyAppliction.WECHAT_PAY_APPID);
    }

    @OnClick({R.id.recharge_way_alipay,R.id.recharge_way_wx,R.id.recharge_way_yh})
    public void rechargeWay(View view){

        // Each branch sets payWay and checks only the matching box. A click from any other id
        // changes nothing.
        if(view.getId()==R.id.recharge_way_alipay){
            payWay = PAY_WAY_ALIPAY;
            checkBoxes[0].setChecked(true);
            checkBoxes[1].setChecked(false);
            checkBoxes[2].setChecked(false);
        }else if(view.getId()==R.id.recharge_way_wx){
            payWay = PAY_WAY_WECHAT;
            checkBoxes[0].setChecked(false);
            checkBoxes[1].setChecked(true);
            checkBoxes[2].setChecked(false);
        }else if(view.getId()==R.id.recharge_way_yh){
            payWay = PAY_WAY_YINGHANG;
            checkBoxes[0].setChecked(false);
            checkBoxes[1].setChecked(false);
            checkBoxes[2].setChecked(true);
        }

    }

    @OnClick(R.id.tongyibar)
    public void tongyixieyi(){

        // setChecked also fires onCheckedChanged, which sets the same enabled state, so the button
        // always follows the box.
        boolean ischecked = !tongyi.isChecked();
        tongyi.setChecked(ischecked);
        doPayBtn.setEnabled(ischecked);

    }

    @OnClick(R.id.dopay)
    public void doPay(){

        // Each presenter callback (callAliPay, callWechatPay, callBankPay, and showToast for a
        // failure) is where this dialog is dismissed.
        progressDialog.show();

        if(payWay==PAY_WAY_ALIPAY){
            //支付宝
            presenter.requestAlipay(siteId,bikeCount,MyAppliction.userBean.getUserPhoneNum());
        }else if(payWay==PAY_WAY_WECHAT){
            //微信
            presenter.requestWechatpay(siteId,bikeCount,MyAppliction.userBean.getUserPhoneNum());
        }else if(payWay==PAY_WAY_YINGHANG){
            //银行
            presenter.getUserAuthInfo(MyAppliction.userBean.getUserPhoneNum());
        }

    }

    @Override
    public void callWechatPay(PayReq req) {
        // Acts only if registerApp succeeded in setupWechatPay. A false result from sendReq means
        // the request did not reach WeChat, which is reported as a toast.
        if(isPayLoad) {
            progressDialog.dismiss();
            if(!iwxapi.sendReq(req)){
                showToast("调用微信失败");
            }
        }
    }

    @Override
    public void callAliPay(String callStr) {
        // payV2 blocks until the user finishes in Alipay, so it runs on a new thread instead of
        // the main thread.
        progressDialog.dismiss();
        Runnable payRunnable = new PayRunnable(callStr);
        Thread thread = new Thread(payRunnable);
        thread.start();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Keeps the pay button enabled exactly while the agreement box is checked.
        doPayBtn.setEnabled(isChecked);

    }

    @Override
    public void showToast(String toast) {
        // Serves as the presenter's error callback, so it closes the loading dialog before showing
        // the message.
        progressDialog.dismiss();
        Toast.makeText(this,toast,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void callBankPay(String userName,String userIdNum,String userNum) {
        progressDialog.dismiss();
        Intent intent = new Intent(this, PushInfosActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userName",userName);
        bundle.putString("userIdNum",userIdNum);
        bundle.putString("userNumber",userNum);
        // The total as a float. PushInfosActivity keeps only its whole part.
        bundle.putFloat("pushMoney",(bikeCount*bikeMoney));
        intent.putExtras(bundle);
        // This page stays open and finishes only when PushInfosActivity posts its Succeed event.
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unregistEventBus();
    }

    /**
     * Carries the order string from callAliPay to the Alipay SDK off the main thread.
     */
    private class PayRunnable implements Runnable{
        private String orderInfo;
        public PayRunnable(String orderInfo){
            this.orderInfo = orderInfo;
        }
        @Override
        public void run() {
            PayTask alipay = new PayTask(PutStationActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // Hands the result map to the main-thread handler, where the PaySDKEvent is built.
            handler.sendMessage(msg);
        }
    };

    private void setupProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载中...");
        progressDialog.setCancelable(false);
    }

    /**
     * 支付结果
     * @param paySDKEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResp(PaySDKEvent paySDKEvent){
        // Only Succeed closes the page. Any other result leaves it open for another attempt.
        if(paySDKEvent.getResult()==PaySDKEvent.Result.Succeed){
            finish();
        }
    }


}

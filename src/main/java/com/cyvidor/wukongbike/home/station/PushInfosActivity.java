/*
 * Shows the name, ID number, user number and payment amount passed in by PutStationActivity's bank
 * route, asks for a contact address, and submits them through StationPersenter. doSubmit shows a
 * non-cancellable dialog before calling putUserInfo, and the presenter answers with toInfoSubmitOk
 * or showToast, both of which dismiss it. On success it posts a Succeed PaySDKEvent, which lets
 * PutStationActivity close itself, then opens SubmitSucceedActivity and finishes.
 */
package com.cyvidor.wukongbike.home.station;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.PaySDKEvent;
import com.cyvidor.wukongbike.common.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class PushInfosActivity extends BaseActivity implements StationContract.UserInfoSubmitView{
    @BindView(R.id.app_titlebar)
    Toolbar titleBar;
    /**
     * Array order follows the id list: 0 name, 1 ID number, 2 user number, 3 amount, 4 address.
     * The rest of the class indexes by these positions.
     */
    @BindViews({R.id.edit_userName,R.id.edit_userIdNum,R.id.edit_userNumber,R.id.edit_pushMoney,R.id.edit_address})
    EditText[] userInfoTvs;

    /**
     * Holds the whole-number part of the amount received as a float, because the cast in setupView
     * drops the decimals.
     */
    private int pushMoney;
    private String userNumber;
    private ProgressDialog progressDialog;
    private StationPersenter stationPersenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pushinfos;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Binding must come first because setupTitleBar and setupView read the bound views.
        ButterKnife.bind(this);
        setupProgressDialog();
        setupTitleBar();

        stationPersenter = new StationPersenter(this);
        setupView();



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

    @OnClick(R.id.do_submit)
    public void doSubmit(){
        String address =  userInfoTvs[4].getText().toString();
        // An empty address only shows the toast: nothing is submitted and the dialog is never
        // shown.
        if(address.equals("")||address.length()<=0){
            showToast("请填写正确的联系地址！");
        }else{
            // The dialog cannot be cancelled; toInfoSubmitOk or the failure's showToast dismisses it.
            progressDialog.show();
            stationPersenter.putUserInfo(userNumber,pushMoney,address);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Presenter event-bus registration is paired with onPause, so it is active only while this
        // screen is in the foreground.
        stationPersenter.registEventBus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stationPersenter.unregistEventBus();
    }

    private void setupView(){

        Bundle bundle = getIntent().getExtras();
        // With no extras the fields stay empty, userNumber stays null and pushMoney stays 0, and
        // those are the values doSubmit sends.
        if(bundle!=null){

            userNumber = bundle.getString("userNumber");

            userInfoTvs[0].setText(bundle.getString("userName"));
            userInfoTvs[1].setText(bundle.getString("userIdNum"));
            userInfoTvs[2].setText(userNumber);

            float pushMoney1 = bundle.getFloat("pushMoney");
            // Truncates toward zero, e.g. 299.7 becomes 299, while the amount field below still
            // shows "299.7".
            pushMoney = (int) pushMoney1;
            userInfoTvs[3].setText(String.valueOf(pushMoney1));

        }

    }

    @Override
    public void toInfoSubmitOk() {
        progressDialog.dismiss();
        //发送支付成功事件
        PaySDKEvent paySDKEvent = new PaySDKEvent();
        paySDKEvent.setSdkType(PaySDKEvent.SDK.UnionPay);
        paySDKEvent.setResult(PaySDKEvent.Result.Succeed);
        // PutStationActivity stays registered on the default bus until it is destroyed, so its
        // payResp sees this Succeed result and finishes too.
        EventBus.getDefault().post(paySDKEvent);

        Intent intent = new Intent(this, SubmitSucceedActivity.class);
        Bundle bundle = new Bundle();
        // Sends the truncated whole amount back as a float, e.g. 299 becomes 299.0.
        bundle.putFloat("payMoney",(float)pushMoney);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();

    }

    @Override
    public void showToast(String toast) {
        // This is also the presenter's failure path, so it closes the submit dialog before showing
        // the message.
        progressDialog.dismiss();
        Toast.makeText(this,toast,Toast.LENGTH_SHORT).show();
    }

    /**
     * Built in initData before any submit is possible, so doSubmit and the callbacks always find a
     * dialog.
     */
    public void setupProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在提交中...");
        progressDialog.setCancelable(false);
    }

}

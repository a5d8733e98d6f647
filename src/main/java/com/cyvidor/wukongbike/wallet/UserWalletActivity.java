/*
 * Shows the wallet screen: the balance and deposit state, with links to transaction details,
 * top-up, coupons and the deposit action. initData binds views, creates a WalletPresenter for this
 * view, registers on EventBus and fills in the balance. onResume and every account event with id 2
 * redraw the screen from a UserBean through changeUserStatus, which also sets hasPledge. Tapping
 * the deposit row reads hasPledge to choose between a confirm dialog, which asks the presenter to
 * return the deposit, and the deposit payment screen. onDestroy unregisters both this activity and
 * its presenter from the bus.
 */
package com.cyvidor.wukongbike.wallet;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.AccountEvent;
import com.cyvidor.wukongbike.bean.BackEvent;
import com.cyvidor.wukongbike.bean.UserBean;
import com.cyvidor.wukongbike.common.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserWalletActivity extends BaseActivity implements DialogInterface.OnClickListener, WalletContract.View {
    @BindView(R.id.user_wallet_balance)
    TextView moneyTextView;
    @BindView(R.id.pledge_money)
    TextView pledgeMoney;
    @BindView(R.id.wallet_pledge_status)
    TextView walletPledgeStatus;
    @BindView(R.id.app_titlebar)
    Toolbar titleBar;
    @BindView(R.id.coupons_count)
    TextView couponsCount;
    /**
     * Written only by changeUserStatus; it decides what a tap on the deposit row does.
     */
    private boolean hasPledge;
    private ProgressDialog progressDialog;
    private WalletContract.Presenter presenter;

    @Override
    public int getLayoutId() {

        return R.layout.activity_userwallet;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Binding has to come before setupTitleBar and setupViewData, because both use the bound
        // fields.
        ButterKnife.bind(this);
        setupTitleBar();
        setupProgressDialog();

        // The presenter registers itself on EventBus in its constructor, so it keeps receiving
        // events until unregist in onDestroy.
        presenter = new WalletPresenter(this);
        EventBus.getDefault().register(this);

        setupViewData();

    }

    @OnClick(R.id.see_details)
    public void toDetails() {
        Intent intent = new Intent(this, TransactionDetailActivity.class);
        startActivity(intent);
    }

    private void setupViewData(){
        // Writes the bare balance with no "￥" prefix; changeUserStatus, called from onResume and
        // on account events, writes it again with the prefix.
        moneyTextView.setText(MyAppliction.userBean.getBlanceMoney()+"");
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

    @OnClick(R.id.pledge_money_item)
    public void returnPledge() {
        // When a deposit is held, the user must confirm before it is returned, and this activity
        // handles both dialog buttons; otherwise the user goes straight to paying one.
        if (hasPledge) {
            String tip = getResources().getString(R.string.tip_return_pledge);
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(tip)
                    .setNegativeButton("取消", this)
                    .setPositiveButton("退押金", this)
                    .create();
            alertDialog.show();

        } else toRechargePledge();
    }


    /**
     * Delivered on the main thread so the views can be changed directly; events with any other id
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountEvent(AccountEvent accountEvent) {
        // event id 2: user info updated
        if (accountEvent.getEventId() == 2) {
            //更新押金状态
            changeUserStatus(accountEvent.getUserBean());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from the app-wide user bean each time the screen comes to the front, which picks
        // up deposit flags that WalletPresenter.userEvent has written into it.
        changeUserStatus(MyAppliction.userBean);
    }

    /**
     * Any BackEvent posted on the bus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exit(BackEvent backEvent) {
        finish();
    }

    /**
     * 充押金
     */
    private void toRechargePledge() {
        Intent intent = new Intent(this, PledgeActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.torecharge)
    public void toRecharge() {
        //前往充值页面

        toDoRecharge();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button does anything; the negative one just lets the dialog close.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // The answer arrives later as a RebackEvent, and the presenter turns it into
                // toRebackSucced or showToast.
                presenter.rebackPledge();
                break;
        }
    }

    @Override
    public void toRebackSucced() {
        Intent intent = new Intent(this, ReturnPledgeActivity.class);
        startActivity(intent);
    }

    @Override
    public void setUserMoney(String money) {
        moneyTextView.setText("￥" + money);
    }

    @Override
    public void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toDoRecharge() {
        Intent intent = new Intent(this, WalletRechargeActivity.class);
        startActivity(intent);

        // The wallet screen is finished once top-up opens, so going back from top-up does not
        // return to it.
        finish();
    }

    @Override
    public void changeUserStatus(UserBean userBean) {
        // A balance of 12.5 shows as ￥12.5, using Java's usual string conversion of the value.
        moneyTextView.setText("￥"+userBean.getBlanceMoney());
        if (userBean.isHasPledge()) {
            // The deposit amount text is fixed at 99 whenever a deposit is held; it is not read
            // from the bean.
            pledgeMoney.setText("99");
            walletPledgeStatus.setText("退还押金");
            hasPledge = true;
        } else {
            pledgeMoney.setText("0");
            walletPledgeStatus.setText("充值押金");
            hasPledge = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both subscribers must be removed, or the bus goes on referring to this activity and its
        // presenter after the screen is gone.
        EventBus.getDefault().unregister(this);
        presenter.unregist();
    }

    private void setupProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载数据...");
        progressDialog.setCancelable(false);
    }


    @OnClick(R.id.coupons_item)
    public void toCouponList(){
        //前往优惠劵界面
        Intent intent = new Intent(this,CouponListActivity.class);
        startActivity(intent);

    }
}

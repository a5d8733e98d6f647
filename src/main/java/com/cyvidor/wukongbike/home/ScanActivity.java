/*
 * Hosts a ZXing capture fragment, turns each decoded string into a bike code and decides where
 * that code goes: back to the caller as a result, straight to UnlockWActivity, or to ScanPresenter
 * for a key request. The presenter answers through the ScanContract.View methods here, which open
 * UnlockActivity with the key, show a toast, or show the tip dialog whose positive button opens
 * recharge. bikeCode is state shared across that round trip: onAnalyzeSuccess sets it and
 * toBikeUnlockKey reads it when the reply comes back. The presenter is injected in initData,
 * registered on EventBus in onResume and unregistered in onPause.
 */
package com.cyvidor.wukongbike.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.model.ApiModuleCompoent;
import com.cyvidor.wukongbike.route.ManualUnlockActivity;
import com.cyvidor.wukongbike.route.UnlockActivity;
import com.cyvidor.wukongbike.route.UnlockWActivity;
import com.cyvidor.wukongbike.util.BikeNumUtil;
import com.cyvidor.wukongbike.wallet.WalletRechargeActivity;
import com.cyvidor.wukongbike.webview.PerMissionsActivity;
import com.cyvidor.wukongbike.widget.HomeTipBanner;

import javax.inject.Inject;

public class ScanActivity extends PerMissionsActivity implements CodeUtils.AnalyzeCallback, ScanContract.View {

    @BindView(R.id.scan_help)
    TextView scanHelpView;
    @BindView(R.id.scan_money)
    TextView scanMoneyView;
    /**
     * Null until setupDagger2 runs inject; onResume and onPause both call it.
     */
    @Inject
    ScanPresenter presenter;
    @BindView(R.id.scan_root)
    RelativeLayout scanRoot;
    private ProgressDialog loadingDialog;
    private HomeTipBanner homeTipBanner;

    private TextView openFlashLightBtn;//控制闪光灯
    /**
     * Starts false, so the first tap turns the light on; the state is kept here and not read back
     * from the camera.
     */
    private boolean isFlashLightOpen;
    private CaptureFragment scanFragment;
    private Toolbar toolbar;
    private boolean isResult;//从开锁界面过来,获取二维码
    /**
     * Holds the last parsed code; toBikeUnlockKey sends it as bikeNum, so a new scan before a key
     * reply arrives changes which number goes with that key.
     */
    private String bikeCode;
    /**
     * Built once in initData and reused by every showTipDialog call.
     */
    private AlertDialog tipDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar = (Toolbar) get(R.id.app_titlebar);
        openFlashLightBtn = (TextView) get(R.id.btn_openflashlight);
        loadingDialog = createLoadingDialog();
        // Binding must come before initTitle, which sets visibility on the bound scanHelpView and
        // scanMoneyView.
        ButterKnife.bind(this);
        isResult = getIntent().getBooleanExtra("isResult", false);
        initTitle();
        tipDialog = createTipDialog();

        //初始化二维码解析扫描框
        scanFragment = new CaptureFragment();
        // The fragment reports each decode to onAnalyzeSuccess or onAnalyzeFailed; setFragmentArgs
        // gives it the scan_layout view before it is committed into the scan container.
        scanFragment.setAnalyzeCallback(this);
        CodeUtils.setFragmentArgs(scanFragment, R.layout.scan_layout);
        getSupportFragmentManager().beginTransaction().replace(R.id.scan, scanFragment).commit();

        // The presenter field stays null until this injection, and onResume calls regitstEventBus
        // on it.
        setupDagger2();
        homeTipBanner = getHomeTipBanner();
    }

    /**
     * The banner is centred over the root layout; onKeyDown checks its showing state so back
     * closes it first.
     */
    @OnClick(R.id.scan_help)
    public void toHelp() {
        homeTipBanner.showAtLocation(scanRoot, Gravity.CENTER, 0, 0);
    }

    /**
     * Back closes the help banner if it is showing and otherwise finishes the screen; either way
     * it returns true, so the default back handling never runs. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (homeTipBanner.isShowing()) {
            homeTipBanner.dismiss();
        } else {
            finish();
        }
        return true;
    }

    private HomeTipBanner getHomeTipBanner() {
        return new HomeTipBanner(this);
    }

    /**
     * Builds the component from the application's ApiModuleCompoent and a ScanPresenterModule
     * holding this activity as the view; inject then sets presenter.
     */
    private void setupDagger2() {
        ApiModuleCompoent amc = ((MyAppliction) getApplication()).getLoginApiModuleCompoent();
        DaggerScanCompoent.builder()
                .apiModuleCompoent(amc)
                .scanPresenterModule(new ScanPresenterModule(this))
                .build()
                .inject(this);
    }

    /**
     * Each tap flips the flag and passes it to CodeUtils.isLightEnable: first tap true with the
     * icon_sm_torch_s drawable, second tap false with icon_sm_torch.
     */
    @OnClick(R.id.btn_openflashlight)
    public void openFlashLight() {
        isFlashLightOpen = !isFlashLightOpen;
        CodeUtils.isLightEnable(isFlashLightOpen);
        if (isFlashLightOpen) {
            openFlashLightBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_sm_torch_s, 0, 0);
        } else {
            openFlashLightBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_sm_torch, 0, 0);
        }
    }

    @OnClick(R.id.btn_manualunlock)
    public void manualUnlock() {
        Intent intent = new Intent(this, ManualUnlockActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        // This pairs with regitstEventBus in onResume: the key replies of the unlock screens
        // opened from here are theirs alone.
        super.onPause();
        presenter.unregistEventBus();
    }

    private void initTitle() {
        toolbar.setNavigationIcon(R.drawable.icon_fanhui);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When the screen is opened only to fetch a code, the help, money and manual-entry views
        // are hidden.
        scanHelpView.setVisibility(isResult ? View.GONE : View.VISIBLE);
        scanMoneyView.setVisibility(isResult ? View.GONE : View.VISIBLE);
        get(R.id.btn_manualunlock).setVisibility(isResult ? View.GONE : View.VISIBLE);
    }


    /**
     * 创建等待提示dislog
     */
    public ProgressDialog createLoadingDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        // The key listener returns true for every key, so back cannot dismiss this dialog, and
        // touches outside are ignored as well.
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
    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
        //解码成功

        if (result != null) {
            //判断条形码字符编号
            if (result.startsWith("http://")) {
                String[] parts = result.split("imei=");
                if (parts.length < 2) {
                    Toast.makeText(this, "二维码解析失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                bikeCode = parts[1];
            } else {
                bikeCode = result;
            }
            int bikeType = BikeNumUtil.getType(bikeCode);
            Log.e("isResult","-----"+isResult);
            // A caller that started this screen for a result gets the code under "bikeCode" with
            // RESULT_OK, and no unlock screen opens.
            if (isResult) {
                Intent intent = new Intent();
                intent.putExtra("bikeCode", bikeCode);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if(bikeCode.equals("0755100015")){
                Intent intent = new Intent(this, UnlockWActivity.class);
                Bundle bundles = new Bundle();
                bundles.putString("bikeCode", bikeCode);
                intent.putExtras(bundles);
                startActivity(intent);
            }else if (bikeType == BikeNumUtil.TYPE_JX) {
                //机械锁
                Log.e("----","----机械锁："+bikeCode);
                // No screen opens here; the reply arrives later through ScanPresenter.eventUnbike,
                // which calls toBikeUnlockKey, showTipDialog or showToast.
                presenter.requestCode(bikeCode);
            } else if (bikeType == BikeNumUtil.TYPE_ZN) {
                //智能锁
                Log.e("----","----智能锁："+bikeCode);
                Intent intent = new Intent(this, UnlockWActivity.class);
                Bundle bundles = new Bundle();
                bundles.putString("bikeCode", bikeCode);
                intent.putExtras(bundles);
                startActivity(intent);
            } else if (bikeType == BikeNumUtil.TYPE_IMEI) {
                Intent intent = new Intent(this, UnlockWActivity.class);
                Bundle bundles = new Bundle();
                bundles.putString("bikeCode", bikeCode);
                intent.putExtras(bundles);
                startActivity(intent);
            } else {
                Toast.makeText(this, "二维码解析失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "二维码解析失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAnalyzeFailed() {
        Toast.makeText(this, "二维码解析失败", Toast.LENGTH_SHORT).show();

    }

    /**
     * 跳转开锁界面， 传递钥匙
     *
     * @param str
     */
    @Override
    public void toBikeUnlockKey(String str) {
        // str is the key taken from the reply, and bikeNum is whatever bikeCode holds when that
        // reply arrives.
        Intent intent = new Intent(this, UnlockActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bikeKey", str);
        bundle.putString("bikeNum", bikeCode);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toRecharge() {
        Intent intent = new Intent(this, WalletRechargeActivity.class);
        startActivity(intent);
    }

    @Override
    public void showTipDialog() {
        tipDialog.show();
    }

    /**
     * The negative listener is empty, but AlertDialog buttons dismiss the dialog by default, so
     * "取消" still closes it.
     */
    private AlertDialog createTipDialog() {//温馨提示
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setTitle("温馨提示");
        ab.setMessage("亲，您的余额不足哦，请去充值");
        ab.setPositiveButton("去充值", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toRecharge();
            }
        });
        ab.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        return ab.create();
    }

    /**
     * Registration here is paired with removal in onPause; EventBus throws if the same presenter
     * is registered twice without an unregister in between.
     */
    @Override
    protected void onResume() {
        super.onResume();
        scanFragment.onResume();
        presenter.regitstEventBus();
    }
}

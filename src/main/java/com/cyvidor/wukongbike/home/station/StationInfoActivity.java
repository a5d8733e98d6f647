/*
 * Shows one station's figures, tabbed web pages about it, and a count picker that prices an
 * investment before handing off to the put-station flow. The StationInfo arrives as a Serializable
 * extra. When it is present it fills the figures, sets the starting count and unit price, and
 * loads the first tab page. count is the single value shared by the plus and minus buttons, typed
 * input and the buy button, and each change reprices the button as count times bikeMoney. A
 * main-thread EventBus subscription, registered in initData and removed in onDestroy, closes the
 * screen after a successful pay result.
 */
package com.cyvidor.wukongbike.home.station;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.PaySDKEvent;
import com.cyvidor.wukongbike.bean.StationInfo;
import com.cyvidor.wukongbike.common.BaseActivity;
import com.cyvidor.wukongbike.common.IntentProxy;
import com.cyvidor.wukongbike.common.IntentService;
import com.cyvidor.wukongbike.common.UserAuthProcessor;
import com.cyvidor.wukongbike.userauth.UserAuthActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投资站点详情
 */
public class StationInfoActivity extends BaseActivity implements TextWatcher, RadioGroup.OnCheckedChangeListener, DialogInterface.OnClickListener {
    /**
     * Index order is push, start, residue, money, date, rate, which matches the writes in
     * setupView.
     */
    @BindViews({R.id.push_count, R.id.start_count, R.id.residue_count, R.id.bike_money, R.id.predict_date, R.id.predict_rate})
    TextView[] stationInfos;

    @BindView(R.id.app_titlebar)
    Toolbar titleBar;
    @BindView(R.id.titlebar_title)
    TextView titleTv;
    @BindView(R.id.count_edit)
    EditText countEdit;

    /**
     * Index i here selects URLs[i] in onCheckedChanged, so both arrays must keep the same length
     * and order.
     */
    @BindViews({R.id.radio_jieshao1, R.id.radio_bike, R.id.radio_shuju, R.id.radio_more})
    RadioButton[] radioButtons;
    @BindView(R.id.station_webview)
    WebView webView;
    @BindView(R.id.station_plate)
    ScrollView scrollView;
    @BindView(R.id.loading)
    ProgressBar loadingBar;
    @BindView(R.id.station_infos_select)
    RadioGroup radioGroup;
    @BindView(R.id.putter_btn)
    TextView putterBtn;
    @BindView(R.id.station_infos)
    LinearLayout stationInfoLayout;
    @BindView(R.id.predict_item)
    RelativeLayout predictLayout;

    /**
     * Set just before a button rewrites countEdit, so afterTextChanged skips the text that write
     * caused. That callback clears it again.
     */
    private boolean isChange;

    /**
     * Stays 5 until setupView replaces it with the station's start count.
     */
    private int count = 5;
    private StationInfo stationInfo;
    private float bikeMoney;
    private IntentService intentService;

    private AlertDialog alertDialog;
    /**
     * Page paths relative to the site root. Each %d is filled with the station id.
     */
    private final static String[] URLs = {"h5/html/join_detail/site.html?siteid=%d"
            , "h5/html/join_detail/bike.html?siteid=%d"
            , "h5/html/join_detail/shuju.html?siteid=%d"
            , "h5/html/join_detail/model.html?siteid=%d"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_stationinfo_long;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Swaps the content scroll view for the spinner while a tab page loads. onPageFinished swaps
     * them back.
     */
    private void showLoading(boolean isShow) {
        scrollView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        loadingBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void setupTitleBar() {
        titleBar.setNavigationIcon(R.drawable.icon_home_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (stationInfo != null) {
            titleTv.setText(stationInfo.getStationAddress());
        }
    }

    /**
     * initIntentData must run before setupTitleBar and the null check below, because both read
     * stationInfo. The first radio button is checked before the listener is attached, so checking
     * it loads nothing. The first page is loaded directly instead.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        IntentProxy intentProxy = new IntentProxy(this);
        intentProxy.setAuthProcessor(new UserAuthProcessor());
        intentService = intentProxy.create(IntentService.class);
        initIntentData();
        setupTitleBar();
        initWebView();
        setupAlertDialog();
        radioButtons[0].setChecked(true);
        radioGroup.setOnCheckedChangeListener(this);
        countEdit.addTextChangedListener(this);
        if (stationInfo != null) {
            bikeMoney = stationInfo.getBikeMoney();
            webView.loadUrl(String.format("http://www.cityrides.example/"+URLs[0], stationInfo.getStationId()));
            setupView();
        }
        EventBus.getDefault().register(this);
    }

    private void initIntentData() {
        Bundle bundle = getIntent().getExtras();
        // When the isCszs extra is true, the figures and predict rows are hidden and only the
        // picker and pages remain.
        boolean isCszs = getIntent().getBooleanExtra("isCszs", false);
        stationInfoLayout.setVisibility(isCszs ? View.GONE : View.VISIBLE);
        predictLayout.setVisibility(isCszs ? View.GONE : View.VISIBLE);
        if (bundle != null) {
            stationInfo = (StationInfo) bundle.getSerializable("stationInfo");
        }
    }

    /**
     * The picker starts at the station's start count. Example: start count 3 and bikeMoney 100.0
     * give a button reading ￥300.00 and a field showing 3. That setText also runs
     * afterTextChanged, which accepts 3 as long as it is between 1 and the residue count.
     */
    private void setupView() {
        stationInfos[0].setText(String.format("%d辆", stationInfo.getPushCount()));
        stationInfos[1].setText(String.format("%d辆", stationInfo.getStartCount()));
        stationInfos[2].setText(String.format("%d辆", stationInfo.getResidueCount()));
        stationInfos[3].setText(String.format("%.2f元", stationInfo.getBikeMoney()));
        stationInfos[4].setText(stationInfo.getOpenDate());
        stationInfos[5].setText(stationInfo.getRate());
        count = stationInfo.getStartCount();
        putterBtn.setText(String.format("￥%.2f立即投车", count * bikeMoney));
        countEdit.setText(String.valueOf(count));
    }

    private void initWebView() {
        webView.setWebViewClient(mWebViewClient);
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
    }

    /**
     * The plus button stops at the residue count. isChange is set before setText so the watcher
     * ignores the echo, and the price is updated here instead.
     */
    @OnClick(R.id.add_btn)
    public void addCount() {
        if (count < stationInfo.getResidueCount()) {
            isChange = true;
            countEdit.setText(String.valueOf(++count));
            putterBtn.setText(String.format("￥%.2f立即投车", count * bikeMoney));
        }
    }

    /**
     * The minus button stops at the station's start count.
     */
    @OnClick(R.id.subtract_btn)
    public void subtractCount() {
        if (count > stationInfo.getStartCount()) {
            isChange = true;
            countEdit.setText(String.valueOf(--count));
            putterBtn.setText(String.format("￥%.2f立即投车", count * bikeMoney));
        }
    }

    @OnClick(R.id.putter_btn)
    public void putter() {
        // The intent comes from intentService, which is built through IntentProxy with a
        // UserAuthProcessor and is given both activity classes. The order is passed as a count and
        // a unit price, not as a total.
        Intent intent = intentService.toPuterStation(PutStationActivity.class, UserAuthActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("siteId", stationInfo.getStationId());
        bundle.putInt("bikeCount", count);
        bundle.putFloat("bikeMoney", bikeMoney);
        bundle.putString("pushDate", stationInfo.getOpenDate());
        intent.putExtras(bundle);
        intent.putExtra("isStation", true);
        startActivity(intent);
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            showLoading(false);
        }

        // Returning true keeps link navigation inside this WebView.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //使用当前的webview来显示URL的资源，而不会调用系统默认的浏览器
            view.loadUrl(url);
            return true;
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count1, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Typed input is clamped. Values from 1 up to the residue count are kept as typed. A larger
     * value sets count to the residue and rewrites the field. Zero or an empty field falls back to
     * the start count without rewriting. Example: residue 20 and typed 35 give count 20, and the
     * field then shows 20.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (isChange) {
            isChange = false;
        } else {
            if (s.length() > 0) {
                int tempCount = Integer.parseInt(s.toString());
                if (tempCount <= stationInfo.getResidueCount() && tempCount > 0) {
                    count = tempCount;
                } else if (tempCount > stationInfo.getResidueCount()) {
                    count = stationInfo.getResidueCount();
                    countEdit.setText(String.valueOf(count));
                } else {
                    count = stationInfo.getStartCount();
                }
            } else {
                count = stationInfo.getStartCount();
            }
            putterBtn.setText(String.format("￥%.2f立即投车", count * bikeMoney));
        }
    }

    /**
     * Matches the checked id against radioButtons to choose the page with the same index.
     */
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < radioButtons.length; i++) {
            if (radioButtons[i].getId() == checkedId) {
                showLoading(true);
                if (stationInfo != null) {
                    webView.loadUrl(String.format("http://www.cityrides.example/"+URLs[i], stationInfo.getStationId()));
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so its two buttons, handled in onClick, are the only ways
     * out.
     */
    private void setupAlertDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("为保障您的账户安全和投资权益，请您先进行身份验证");
        builder.setPositiveButton("立即验证", this);
        builder.setNegativeButton("取消",this);
        builder.setCancelable(false);
        alertDialog = builder.create();
    }

    /**
     * The positive button opens UserAuthActivity and the negative button closes this screen.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                Intent intent = new Intent(this, UserAuthActivity.class);
                startActivity(intent);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResp(PaySDKEvent paySDKEvent) {
        // Any result other than Succeed leaves the screen open.
        if (paySDKEvent.getResult() == PaySDKEvent.Result.Succeed) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}

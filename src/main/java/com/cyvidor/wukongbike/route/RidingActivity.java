/*
 * Runs the in-ride screen. A handler task ticks about once a second to show the elapsed time and a
 * fare. The end-ride button finishes the ride in one of two ways: through a one-shot location fix
 * sent to the presenter, or through the presenter's manual unlock. initData sets the start-up
 * order: bind views, read the bike type and start time from the launching intent, prepare the
 * location client, start the timer, then inject the presenter and dialog and register the
 * presenter. Results come back through the RidingContract.View methods, and toPayRoute hands the
 * fare to the route-over screen and closes this one.
 */
package com.cyvidor.wukongbike.route;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.LocationBean;
import com.cyvidor.wukongbike.common.BaseActivity;
import com.cyvidor.wukongbike.model.ApiModuleCompoent;
import com.cyvidor.wukongbike.util.BikeNumUtil;
import com.cyvidor.wukongbike.webview.WebViewActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

public class RidingActivity extends BaseActivity implements RidingContract.View, AMapLocationListener {

    @BindView(R.id.timekeeping_tv) TextView timekeepingTv;
    @BindView(R.id.money) TextView moneyTv;

    /**
     * A single instance, so onDestroy can remove exactly the callback that startTimeKeep keeps
     * posting.
     */
    private TimeKeepTask timeKeepTask = new TimeKeepTask();

    /**
     * Bound to the looper of the thread that constructs the activity (the main thread), so each
     * tick may touch views.
     */
    private Handler handler = new Handler();

    /**
     * Elapsed ride seconds shown by the timer; it starts at 1 and is replaced by getTime when the
     * intent carries a parsable start time.
     */
    private int ss = 1;
    /**
     * Read from the "bikeType" extra; overRoute acts only when it equals TYPE_JX or TYPE_ZN.
     */
    private int bikeType;
    /**
     * Not private because RidingActivity_MembersInjector assigns it directly; it is null until
     * setupDagger runs.
     */
    @Inject RidingPresenter presenter;
    @Inject ProgressDialog loadingDialog;
    //获取位置
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption option=null;
    private LocationBean locationBean = null;
    /**
     * Fare shown next to the timer, recomputed from ss on every tick.
     */
    private float money = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_riding;
    }

    /**
     * Opens WebViewActivity with a fixed page address passed under the "url" extra.
     */
    @OnClick(R.id.option)
    public void howToLock(){
        Intent intent = new Intent(RidingActivity.this, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://app.example/h5/html/how_lock.html");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Binding first makes timekeepingTv and moneyTv non-null before the first timer tick one
        // second later.
        ButterKnife.bind(this);
        getBikeType();
        // Must run before startTimeKeep so the first tick already counts from the ride's start
        // time.
        getTime();
        setupLocation();
        startTimeKeep();
        // presenter is null until this injection, so regist must come after it.
        setupDagger();
        presenter.regist();
    }

    private void setupDagger() {
        ApiModuleCompoent amc = ((MyAppliction)getApplication()).getLoginApiModuleCompoent();
        DaggerRouteCompoent.builder().apiModuleCompoent(amc).loadingDialogModule(new LoadingDialogModule(this)).routeModule(new RouteModule(this)).build().inject(this);
    }

    /**
     * Bundle.getInt returns 0 when the key is absent, and without any extras bikeType keeps its
     * default 0.
     */
    private void getBikeType() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            bikeType = bundle.getInt("bikeType");
        }
    }

    /**
     * ss becomes the whole seconds between the parsed start time (read in the device's default
     * time zone) and now; a start 90 seconds ago gives ss = 90. An absent, empty or unparsable
     * time leaves ss at 1.
     */
    private void getTime() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            String time = bundle.getString("time");
            if(time != null && !time.equals("")){
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = simpleDateFormat.parse(time);
                    long old = date.getTime();
                    long cur = System.currentTimeMillis();
                    ss = (int)((cur-old)/1000);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only configures the client; nothing is located until overRoute calls startLocation, and
     * one-shot mode yields one onLocationChanged call per start.
     */
    private void setupLocation() {
        mLocationClient = new AMapLocationClient(this);
        option = new AMapLocationClientOption();
        //设置定位精度
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否单次定位
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-rescheduling timer so it no longer touches views after destroy. It also
        // takes the presenter off EventBus so posted events stop reaching this screen, and releases
        // the location client.
        handler.removeCallbacks(timeKeepTask);
        presenter.unregist();
        loadingDialog.dismiss();
        mLocationClient.onDestroy();
    }

    @OnClick(R.id.route_over)
    public void overRoute() {
        // TYPE_JX ends the ride through a location fix (see onLocationChanged). TYPE_ZN ends it
        // through presenter.manualUnlock. Any other value is ignored.
        if (bikeType == BikeNumUtil.TYPE_JX) {
            mLocationClient.startLocation();
        } else if (bikeType == BikeNumUtil.TYPE_ZN) {
            presenter.manualUnlock();
        }
    }

    /**
     * Posting with a one-second delay, with TimeKeepTask calling this again at its end, gives a
     * tick about once a second until onDestroy removes the callback.
     */
    private void startTimeKeep() {
        handler.postDelayed(timeKeepTask, 1000);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Float.parseFloat turns a reply such as "3.5" into 3.5f for RouteoverActivity, and throws
     * NumberFormatException on non-numeric text; finish() removes this screen once the next one is
     * started.
     */
    @Override
    public void toPayRoute(String money) {
        Intent intent = new Intent(RidingActivity.this, RouteoverActivity.class);
        Bundle bundle = new Bundle();
        bundle.putFloat("money", Float.parseFloat(money));
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * While the dialog is already showing, a later message is not applied, so the first message
     * stays on screen.
     */
    @Override
    public void showLoading(String message) {
        if (!loadingDialog.isShowing()) {
            loadingDialog.setMessage(message);
            loadingDialog.show();
        }
    }

    @Override
    public void loadingFinish() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A zero error code is taken as a fix: longitude then latitude go into LocationBean, and the
     * presenter ends the ride with the user's phone number. Any other code only shows a toast, so
     * the user must press end-ride again.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if(aMapLocation.getErrorCode() == 0) {
            LocationBean locationBean = new LocationBean(aMapLocation.getLongitude(), aMapLocation.getLatitude());
            presenter.overRoute(locationBean, MyAppliction.userBean.getUserPhoneNum());
        }else {
            showToast("获取位置信息失败!");
        }
    }


    /**
     * Shares ss and money with the activity and reposts itself through startTimeKeep after each
     * update.
     */
    private class TimeKeepTask implements Runnable {
        @Override
        public void run() {
            // Shows the current count and then advances it, so the fare below is computed from the
            // next second.
            timekeepingTv.setText(second2TimeStr(ss++));
            // Integer division charges 1 plus 1 per full hour: ss = 3599 gives 1, ss = 3600 gives
            // 2, ss = 7300 gives 3, and moneyTv shows e.g. ￥2.0 because money is a float.
            money = ss/3600 * 1 + 1;
            moneyTv.setText("￥" + money);
            startTimeKeep();
        }
    }

    /**
     * Formats a second count as HH:mm:ss by treating it as milliseconds after the epoch in GMT, so
     * no zone offset shifts the hours; 3661 gives 01:01:01.
     */
    private String second2TimeStr(int second){
        long millisecond=second*1000;
        //设置时间格式将秒转换为时分秒
        SimpleDateFormat simpleDate=new SimpleDateFormat("HH:mm:ss");
        TimeZone timeZone=TimeZone.getTimeZone("GMT");//此处为GMT-TIME
        simpleDate.setTimeZone(timeZone);
        simpleDate.setLenient(true);
        Date date=new Date(millisecond);//milliseconds是前面计算的总毫秒数（这个必须用GMT时间）
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTime(date);
        return simpleDate.format(new Date(millisecond));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (event.getKeyCode()){
            case KeyEvent.KEYCODE_BACK:
                // Back moves the whole task to the background and keeps this screen.
                this.moveTaskToBack(true);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

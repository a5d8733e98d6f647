/*
 * Runs the home map screen: it shows the bikes near the map centre, lets the user plan a walking
 * route to a smart-lock bike, and sends the user on to login, auth, scan, navigation and resume
 * screens. Each time the camera stops moving, onCameraChangeFinish records the centre, starts the
 * pin bounce and asks the presenter for bikes. The reply comes back through showSomeBikesLocation,
 * which redraws the markers and animates the count bar. A click on a ZN marker starts an async
 * walk search; onWalkRouteSearched switches isPlannerState on, draws the path and starts a reverse
 * geocode, and the route panel appears once that geocode succeeds. Back presses and map clicks
 * switch isPlannerState off again.
 */
package com.cyvidor.wukongbike.home;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.AccountEvent;
import com.cyvidor.wukongbike.bean.ConfigBean;
import com.cyvidor.wukongbike.bean.LocationBean;
import com.cyvidor.wukongbike.bean.NavigationBean;
import com.cyvidor.wukongbike.bean.PositionEntity;
import com.cyvidor.wukongbike.bean.UserBean;
import com.cyvidor.wukongbike.common.IntentProxy;
import com.cyvidor.wukongbike.common.IntentService;
import com.cyvidor.wukongbike.common.UserAuthProcessor;
import com.cyvidor.wukongbike.home.station.StationActivity;
import com.cyvidor.wukongbike.login.LoginActivity;
import com.cyvidor.wukongbike.route.RidingActivity;
import com.cyvidor.wukongbike.route.RouteoverActivity;
import com.cyvidor.wukongbike.userauth.UserAuthActivity;
import com.cyvidor.wukongbike.userauth.UserAuthSucceedActivity;
import com.cyvidor.wukongbike.util.AMapSetup;
import com.cyvidor.wukongbike.util.AppConfig;
import com.cyvidor.wukongbike.util.CheckoutListenner;
import com.cyvidor.wukongbike.util.LocationTask;
import com.cyvidor.wukongbike.util.UtilProxy;
import com.cyvidor.wukongbike.util.annotation.Checkoutor;
import com.cyvidor.wukongbike.wallet.PledgeAuthActivity;
import com.cyvidor.wukongbike.webview.PerMissionsActivity;
import com.cyvidor.wukongbike.widget.HomeFloatPage;
import com.cyvidor.wukongbike.widget.HomeTipBanner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the map's location source and as its camera, marker and click listener, as the route and
 * geocode listener, and as the presenter's view. isPlannerState is the main mode switch: while it
 * is true, camera moves neither hide the count bar nor replace currentPosition.
 */
public class AppHomeActivity extends PerMissionsActivity implements LocationSource,
        AMap.OnCameraChangeListener, HomeContract.View, AMap.OnMarkerClickListener,
        RouteSearch.OnRouteSearchListener, AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener {
    @Inject HomePresenter presenter;
    @Inject RouteSearch routeSearch;
    /**
     * Time of the last back press that showed the exit toast; 0 until then, so the first press
     * always shows the toast.
     */
    private long oldClickTime;
    @BindView(R.id.app_titlebar) Toolbar mToolbar;
    @BindView(R.id.titlebar_hhr) ImageView hhrIcon;
    @BindView(R.id.home_round_date) LinearLayout locationRoundDataView;
    @BindView(R.id.home_tip) TextView homeTipView;
    @BindView(R.id.home_launch_page) ImageView homeLaunchPage;
    @BindView(R.id.home_root) FrameLayout homeRootLayout;
    @BindView(R.id.home_round_left) TextView leftView;
    @BindView(R.id.home_round_right) TextView rightView;
    @BindView(R.id.home_round_num) TextView bikeNumView;
    @BindView(R.id.home_position) ImageView homePosition;
    @BindView(R.id.home_shade) View shadeView;
    @BindView(R.id.home_btn_mylocation) ImageView btnMyLocation;
    /**
     * Target width in pixels for the count bar's grow animation, recomputed on every bike reply.
     */
    private int roundDataViewWidth;
    /**
     * Proxy returned by utilProxy.bind(this). Tip and navigation checks go through it, not through
     * this directly.
     */
    private HomeContract.View iView;
    private IntentService intentService;
    private HomeFloatPage floatPage;
    private UtilProxy utilProxy = new UtilProxy();
    private FragmentManager fm;
    private SupportMapFragment mapFragment;
    /**
     * Map centre when the camera last stopped outside planning mode. It is the start point for
     * route searches and bike queries.
     */
    private LatLng currentPosition;
    /**
     * Position of the marker clicked last, used as the route end point.
     */
    private LatLng currentMakerPosition;
    private AMap aMap;
    /** The bike markers that showSomeBikesLocation drew last. */
    private List<Marker> bikeMarkers = new ArrayList<>();
    private AMapLocationClient locationClient = null;
    /**
     * Listener handed over by the map in activate(); it is kept so gotoMyLocation can locate
     * again.
     */
    private LocationSource.OnLocationChangedListener mapLocationListener;
    private AMapLocationClientOption locationClientOption = null;
    private Handler handler = new Handler();
    private HomeTipBanner homeTipBanner;
    private LocationTask locationTask;
    /**
     * Start and end of the last searched walk route, passed on to navigation. Both are null until
     * onWalkRouteSearched has run.
     */
    private PositionEntity startLatlng;
    private PositionEntity endLatlng;
    /**
     * True while a walk route is shown. It freezes currentPosition and keeps the centre pin and
     * count bar hidden.
     */
    private boolean isPlannerState;
    /**
     * 地址名称
     */
    @BindView(R.id.end_address) TextView endAddressName;
    /**
     * 路线规划面板view
     */
    @BindView(R.id.routePlanPanel) LinearLayout routePlanPanel;
    @BindView(R.id.routeDistance) TextView routeDistance;
    @BindView(R.id.routeDuration) TextView routeDuration;
    /**
     * 路线规划返回结果
     */
    private WalkRouteResult currentRouteResult;
    /**
     * 坐标上下跳动动画
     */
    private ObjectAnimator bounceAnim;
    /**
     * Guards against restarting the bounce while it runs. homePositionAnim sets it and
     * showSomeBikesLocation clears it.
     */
    private boolean isAnimatorRun;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apphome;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views must be bound before initTip, initAnim and initTitle touch them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        IntentProxy intentProxy = new IntentProxy(this);
        intentProxy.setAuthProcessor(new UserAuthProcessor());
        intentService = intentProxy.create(IntentService.class);
        // Injection has to come before presenter.getUnendRoute below and before setupMapView,
        // which registers on the injected routeSearch.
        initDaggerInject();

        /*首页浮层窗口对象*/
        floatPage = new HomeFloatPage(this);
        // iView must exist before initTip, which calls iView.setTip.
        iView = (HomeContract.View) utilProxy.bind(this);
        initTitle();
        initTip(MyAppliction.userBean);
        // Runs before the map is set up, so bounceAnim already exists when camera callbacks start
        // the bounce.
        initAnim();
        // The null check comes first because equals would fail on a missing user. Only a user with
        // a non-empty phone number is checked for an unfinished ride.
        if (MyAppliction.userBean != null && !MyAppliction.userBean.getUserPhoneNum().equals("")) {
            presenter.getUnendRoute(MyAppliction.userBean.getUserPhoneNum());
        }

        fm = getSupportFragmentManager();
        mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.home_map);
        // The map comes from the fragment declared in the layout. setupMapView depends on it being
        // non-null.
        aMap = mapFragment.getMap();                            //初始化aMap地图对象
        setupMapView();                                         //设置地图属性
        homeTipBanner = getHomeTipBanner();
        setupLaunchPage();
    }

    private HomeTipBanner getHomeTipBanner() {
        return new HomeTipBanner(this);
    }

    private void initAnim() {
        // With CycleInterpolator(1) the 0..10 range follows one sine cycle per second: the pin
        // moves 10 px down, back, 10 px up and back to 0. It then restarts until end() is called.
        bounceAnim = new ObjectAnimator().setDuration(1000);
        bounceAnim.setTarget(homePosition);
        bounceAnim.setPropertyName("translationY");
        bounceAnim.setFloatValues(0, 10);
        bounceAnim.setInterpolator(new CycleInterpolator(1.0F));
        bounceAnim.setRepeatMode(ObjectAnimator.RESTART);
        bounceAnim.setRepeatCount(ObjectAnimator.INFINITE);
    }

    private void initDaggerInject() {
        DaggerHomeCompoent.builder()
                .apiModuleCompoent(((MyAppliction) getApplication()).getLoginApiModuleCompoent())
                .homeModule(new HomeModule(this))
                .homePresenterModule(new HomePresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 设置应用的提示页
     */
    private void setupLaunchPage() {
        // After 3000 ms the launch image is hidden. The float page is shown only while
        // configBean.isFirstLoad() is false, and the flag is then saved as true, so the page
        // appears on one launch only.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                homeLaunchPage.setVisibility(View.GONE);
                ConfigBean configBean = MyAppliction.configBean;

                if (!configBean.isFirstLoad()) {
                    floatPage.showAtLocation(homeRootLayout, Gravity.CENTER, 0, 0);
                    configBean.setFirstLoad(true);
                    AppConfig.saveAppConfig(AppHomeActivity.this, configBean);
                }
            }
        }, 3000L);
    }

    /**
     * 账户变更事件，刷新首页提示
     *
     * @param accountEvent 回传AccountEvent的实例
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountEvent(AccountEvent accountEvent) {
        // Delivered on the main thread, so initTip can change views right away with the updated
        // user.
        initTip(accountEvent.getUserBean());
        accountEvent.getEventId();
    }

    /**
     * 设置悟空单车温馨的提示
     */
    private void initTip(final UserBean userBean) {
        // How the tip is chosen: if checkout gets false, the usage tip is shown. If it gets true,
        // the tip is hidden only when the user has both pledge and auth; otherwise the auth prompt
        // is shown. It always returns false.
        iView.setTip(new CheckoutListenner() {
            @Override
            public boolean checkout(boolean isOk) {
                if (!isOk) {
                    homeTipView.setVisibility(View.VISIBLE);
                    setTipStr("悟空单车使用说明");
                } else {
                    if (userBean.isHasPledge() && userBean.isHasAuth()) {
                        homeTipView.setVisibility(View.GONE);
                    } else {
                        homeTipView.setVisibility(View.VISIBLE);
                        setTipStr("您还未认证，点我快速认证");
                    }
                }
                return false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back press priority: first close an open tip banner, then leave planning mode, and only
        // then apply the double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (homeTipBanner.isShowing()) {
                homeTipBanner.dismiss();
            } else if (isPlannerState) {
                // Leaving planning: show the pin and count bar again, remove the route and all
                // markers, then request bikes around the last centre.
                showMapPositionBar(true);
                routePlanPanel.setVisibility(View.GONE);
                aMap.clear();
                isPlannerState = false;
                presenter.getBikeLocation(new LocationBean(currentPosition.longitude, currentPosition.latitude));
            } else {
                long clickTime = System.currentTimeMillis();
                // Double-press rule, as a worked case: with oldClickTime 0, a press at 10000 ms
                // gives a difference over 2000, so a toast shows and 10000 is stored. A second
                // press at 11500 ms gives 1500, so the activity finishes.
                if ((clickTime - oldClickTime) > 2000) {
                    Toast.makeText(this, "请再按一次退出", Toast.LENGTH_SHORT).show();
                    oldClickTime = clickTime;
                } else {
                    finish();
                }
            }
            // Back presses are always consumed here, so the superclass never handles back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        mToolbar.setNavigationIcon(R.drawable.icon_leftmore);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent service gets both the menu and the login class and returns the intent
                // to start.
                Intent intent = intentService.toUserMenu(UserMenuActivity.class, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setupMapView() {
        AMapSetup aMapSetup = new AMapSetup.Builder()
                .setLocationSource(this)
                .setMyLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_mylocation))
                .setOnCameraChangeListener(this)
                .setZoomTo(16)
                .build();
        aMapSetup.setUp(aMap);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        routeSearch.setRouteSearchListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient is only released if it was set; it starts out null.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        presenter.unregist();
        // Pairs with the register call in initData, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 跳转到站点页面，未登录时跳转到登录页面
     */
    @OnClick(R.id.titlebar_hhr)
    public void tohhr() {
        // If checkout gets false it opens login, otherwise the station screen.
        iView.toActivity(new CheckoutListenner() {
            @Override
            public boolean checkout(boolean isOk) {
                if (!isOk) {
                    toActivity(null, LoginActivity.class);
                } else {
                    toActivity(null, StationActivity.class);
                }
                return false;
            }
        }, null);
    }

    @OnClick(R.id.home_tip)
    public void homeTipClick() {
        // A missing user or an empty phone number shows the tip banner over a shade. The dismiss
        // listener hides the shade again, including when back dismisses the banner.
        if (MyAppliction.userBean == null || MyAppliction.userBean.getUserPhoneNum().equals("")) {
            homeTipBanner.showAtLocation(homeRootLayout, Gravity.CENTER, 0, 0);
            shadeView.setVisibility(View.VISIBLE);
            homeTipBanner.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    shadeView.setVisibility(View.GONE);
                }
            });
        } else {
            // The intent service gets the candidate screens in this order and returns the one
            // intent to start.
            Intent intent = intentService.toUserAuth(UserAuthSucceedActivity.class, LoginActivity.class, PledgeAuthActivity.class, UserAuthActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 开始用车弹出用户认证和扫码页面
     */
    @OnClick(R.id.home_startuse)
    public void startUse() {
        // Same pattern as the tip click: the service chooses among scan, login, pledge and auth
        // screens.
        Intent intent = intentService.toStartUse(ScanActivity.class, LoginActivity.class, PledgeAuthActivity.class, UserAuthActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 返回到我的位置方法
     */
    @OnClick(R.id.home_btn_mylocation)
    public void gotoMyLocation() {
        // Needs activate() to have run, since locationTask and mapLocationListener are set there.
        locationTask.startSingleLocation(aMap, mapLocationListener);

    }

    /**
     * 拨打电话方法封装
     * @param url  电话号码
     */
    private void callPhone(String url) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * 获得权限成功以后走的回调方法
     */
    @Override
    protected void permissionSuccess(int requestCode) {
        // Only request code 2 leads to an action; any other code is ignored.
        switch (requestCode) {
            case 2:
                callPhone("tel:000-00000000");
                break;
        }
    }

    /**
     * 跳转到反馈页面
     */
    @OnClick(R.id.home_telphone)
    public void callUs() {
        Intent intent = intentService.toTickling(TicklingActivity.class, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * 地图定位源激活时开始定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The listener is kept so later single-location requests, as in gotoMyLocation, report to
        // the same map.
        mapLocationListener = onLocationChangedListener;
        locationTask = LocationTask.getInstance(this);
        locationTask.startSingleLocation(aMap, mapLocationListener);
    }

    @Override
    public void deactivate() {
    }

    /**
     * 地图视角移动时隐藏附近单车数量栏
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Fires while the camera moves. The count bar is hidden and comes back when the bike reply
        // arrives.
        hintRoundDataView();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // In planning mode the centre is not replaced, so the route's start point and later bike
        // queries stay on the planned origin.
        if (!isPlannerState) {
            currentPosition = cameraPosition.target;
            showRoundDataView();
            presenter.getBikeLocation(new LocationBean(currentPosition.longitude, currentPosition.latitude));
        }
    }

    /**
     * 隐藏附近单车数量栏
     */
    private void hintRoundDataView() {
        // While planning the count bar is already hidden by showMapPositionBar, so this has
        // nothing to do.
        if (!isPlannerState) {
            if (locationRoundDataView.getVisibility() == View.VISIBLE) {
                locationRoundDataView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 启动图钉跳动动画
     */
    private void showRoundDataView() {
        if (!isPlannerState && !isAnimatorRun) {
            homePositionAnim();
        }
    }

    /**
     * 附近单车数量栏伸缩动画
     *
     * @param count 附近的单车数量
     */
    private void showAnimator(int count, final View view) {

        // The count is set first because its text width is measured just below.
        bikeNumView.setText(count + "");
        float left = leftView.getPaint().measureText(leftView.getText().toString());
        float num = bikeNumView.getPaint().measureText(bikeNumView.getText().toString());
        float right = rightView.getPaint().measureText(rightView.getText().toString());
        // The width is the measured text widths, with the right text counted twice. For example,
        // left 60 + number 20 + right 30 × 2 = 140 px; the bar then grows from 0 to 140 over 1000
        // ms.
        roundDataViewWidth = (int) (left + num + right * 2);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, roundDataViewWidth);
        valueAnimator.setTarget(view);
        valueAnimator.setDuration(1000).start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame sets the bar's layout width to the animated value and requests a new
                // layout, so the bar widens from the left.
                int targetValue = (int) animation.getAnimatedValue();
                LinearLayout linearLayout = (LinearLayout) view;
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                layoutParams.width = targetValue;
                view.requestLayout();
            }
        });
    }

    private void setTipStr(String str) {
        homeTipView.setText(str);
    }

    @Override
    public void setTip(@Checkoutor CheckoutListenner checkoutListenner) {
        // The same auth prompt is set if either pledge or auth is missing. Visibility is left
        // unchanged here.
        if (!MyAppliction.userBean.isHasPledge()) {
            setTipStr("您还未认证，点我快速认证");
        }
        if (!MyAppliction.userBean.isHasAuth()) {
            setTipStr("您还未认证，点我快速认证");
        }
    }

    @Override
    public void setRoundBicksNum(int num) {
        bikeNumView.setText(String.valueOf(num));
    }

    /**
     * 设置附近的单车的位置显示
     */
    @Override
    public void showSomeBikesLocation(List<LocationBean> locationBeen) {
        // Only the bikes of the latest reply stay on the map.
        for (Marker bikeMarker : bikeMarkers) {
            bikeMarker.remove();
        }
        bikeMarkers.clear();
        for (LocationBean bean : locationBeen) {
            LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());
            if (bean.getStyle() == 1) {
                MarkerOptions marker = new MarkerOptions()
                        .snippet("JX")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_bike))
                        .position(latLng);
                bikeMarkers.add(aMap.addMarker(marker));
            } else if (bean.getStyle() == 2) {
                MarkerOptions marker = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_sy_bike_zn))
                        .snippet("ZN")
                        .position(latLng);
                bikeMarkers.add(aMap.addMarker(marker));
            }
        }
        // These steps run once per list, so an empty list also stops the pin and shows a count of 0.
        bounceAnim.end();
        isAnimatorRun = false;
        // In planning mode the bar stays hidden, but its width is still animated to the new count.
        if (!isPlannerState) {
            locationRoundDataView.setVisibility(View.VISIBLE);
        }
        showAnimator(locationBeen.size(), locationRoundDataView);
    }

    /**
     *  跳转页面
     *
     * @param targetClass 目标页面
     */
    @Override
    public void toActivity(@Checkoutor CheckoutListenner checkoutListenner, Class targetClass) {
        Intent intent = new Intent(this, targetClass);
        startActivity(intent);
    }

    /**
     * 封装Toast调用
     *
     * @param string  提示语句
     */
    @Override
    public void showToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * 恢复未结束的骑行
     * @param time 时间
     * @param type 单车类型
     */
    @Override
    public void restartRiding(String time, int type) {
        Intent intent = new Intent(this, RidingActivity.class);
        Bundle bundle = new Bundle();
        // RidingActivity reads these extras under the keys "time" and "bikeType".
        bundle.putString("time", time);
        bundle.putInt("bikeType", type);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 重新跳转未支付订单结束页，然后走支付流程
     *
     * @param money 金额
     */
    @Override
    public void restartPay(float money) {
        Intent intent = new Intent(this, RouteoverActivity.class);
        Bundle bundle = new Bundle();
        // The unpaid amount is passed under the key "money".
        bundle.putFloat("money", money);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showNetWorkStatus(int statusCode) {
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
    }

    /**
     * 点击单车标记，智能锁单车规划步行路线
     *
     * @param marker Marker对象
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Recorded for every marker, including ones without a snippet, which trigger nothing else.
        currentMakerPosition = marker.getPosition();
        String snippet = marker.getSnippet();
        // Snippets are set in showSomeBikesLocation: "ZN" marks style-2 bikes and "JX" style-1
        // bikes. Only ZN starts a route search.
        if ("ZN".equals(snippet)) {
            //当前位置经纬度对象
            LatLonPoint startLatlonPoint = new LatLonPoint(currentPosition.latitude, currentPosition.longitude);
            LatLonPoint endLatlonPoint = new LatLonPoint(currentMakerPosition.latitude, currentMakerPosition.longitude);
            //两个点的集合对象
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLatlonPoint, endLatlonPoint);
            //设置路线规划查询条件
            RouteSearch.WalkRouteQuery walkRouteQuery = new RouteSearch.WalkRouteQuery(fromAndTo, 1);
            //开始异步路线线规划查看
            routeSearch.calculateWalkRouteAsyn(walkRouteQuery);
        } else if ("JX".equals(snippet)) {
            Toast.makeText(this, "机械锁不支持路径规划噢！", Toast.LENGTH_SHORT).show();
        }
        // Returning true consumes the click, so the map does not run its own marker handling.
        return true;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {

    }

    /**
     * 路线规划回调方法
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        // These steps run for every result, failed ones included: the map is cleared, bikes are
        // asked for again, a start pin is placed and planning mode is entered. The route itself is
        // drawn only on success with at least one path.
        aMap.clear();
        presenter.getBikeLocation(new LocationBean(currentPosition.longitude, currentPosition.latitude));
        MarkerOptions startMarker = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_position)).position(currentPosition);
        aMap.addMarker(startMarker);
        isPlannerState = true;
        // Kept for toNavigation, which sends these two points to the navigation screen.
        startLatlng = new PositionEntity(currentPosition.latitude, currentPosition.longitude);
        endLatlng = new PositionEntity(currentMakerPosition.latitude, currentMakerPosition.longitude);
        showMapPositionBar(false);
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null && walkRouteResult.getPaths().size() > 0) {
                currentRouteResult = walkRouteResult;
                WalkPath walkPath = currentRouteResult.getPaths().get(0);
                showWalkPathInAMap(currentMakerPosition, walkPath);
                // Duration divided by 60 with whole-number division, for example 359 → 5. Distance
                // is shown as the raw value.
                routeDuration.setText(String.valueOf(walkPath.getDuration() / 60));
                routeDistance.setText(String.valueOf(walkPath.getDistance()));

                try {
                    // The panel with the end address appears only when this reverse geocode
                    // succeeds, in onRegeocodeSearched.
                    searchEndAddress(walkRouteResult.getWalkQuery());
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

    }

    /**
     * 逆地理编码查询终点地址
     */
    private void searchEndAddress(RouteSearch.WalkRouteQuery walkRouteQuery) throws AMapException {

        RouteSearch.FromAndTo fromAndTo = walkRouteQuery.getFromAndTo();
        LatLonPoint to = fromAndTo.getTo();
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Looks up the address within a 200 m radius of the route's end point, using AMap
        // coordinates.
        RegeocodeQuery query = new RegeocodeQuery(to, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 在地图上画出路线
     *
     * @param walkPath 规划的路线点的结果
     */
    private void showWalkPathInAMap(LatLng toAddress, WalkPath walkPath) {
        List<WalkStep> walkSteps = walkPath.getSteps();
        PolylineOptions polylineOptions = new PolylineOptions();
        // ARGB colour; the top byte 0xE0 makes the line slightly transparent.
        polylineOptions.color(0xE06699FF);
        polylineOptions.width(15);
        // The line starts at the recorded centre, adds each step's points in order and ends at the
        // marker. This closes any gap between the path and the two pins.
        polylineOptions.add(currentPosition);
        for (WalkStep walkStep : walkSteps) {
            List<LatLng> latLongis = convertArrList(walkStep.getPolyline());
            polylineOptions.addAll(latLongis);
        }
        polylineOptions.add(toAddress);
        aMap.addPolyline(polylineOptions);
    }

    /**
     * 将数据点转换为经纬度数据点的集合
     *
     * @param shapeList 每条数据的集合对象
     */
    private List<LatLng> convertArrList(List<LatLonPoint> shapeList) {
        // Keeps the point order, so the line follows the steps. An empty step gives an empty list
        // and adds no points.
        List<LatLng> latLngs = new ArrayList<>();
        for (LatLonPoint latLonPoint : shapeList) {
            LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
            latLngs.add(latLng);
        }
        return latLngs;
    }

    /**
     * 根据是否是规划状态设置页面视图的显示状态
     */
    private void showMapPositionBar(boolean isShow) {
        // true restores the normal view; false hides the pin and count bar for planning mode.
        homePosition.setVisibility(isShow ? View.VISIBLE : View.GONE);
        locationRoundDataView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 监控地图点击事件，点击时清除数据和恢复未规划状态
     *
     * @param latLng 点击的坐标点
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Same exit from planning as the back press, but here the flag is cleared after the bike
        // request is sent.
        showMapPositionBar(true);
        routePlanPanel.setVisibility(View.GONE);
        aMap.clear();
        presenter.getBikeLocation(new LocationBean(currentPosition.longitude, currentPosition.latitude));
        isPlannerState = false;
    }

    /**
     * 启动首页中间的图钉移动动画
     */
    private void homePositionAnim() {
        bounceAnim.start();
        isAnimatorRun = true;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            // The panel is shown with the formatted address; it is made clickable again each time
            // it appears.
            if (regeocodeResult != null) {
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                endAddressName.setText(regeocodeAddress.getFormatAddress());
                routePlanPanel.setVisibility(View.VISIBLE);
                routePlanPanel.setClickable(true);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int errorCode) {

    }

    /**
     * 跳转到导航页面
     */
    @OnClick(R.id.home_navi)
    public void toNavigation() {
        Bundle bundle = new Bundle();
        // NavigationBean carries the start and end from the last route result under the key
        // "naviInfo". Both are null if no route has been searched yet.
        bundle.putSerializable("naviInfo", new NavigationBean(startLatlng, endLatlng));
        Intent intent = new Intent(this, HomeNavigationActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}

/*
 * Lists investment stations for one area code and lets the user open a station's details. The area
 * code comes either from a single AMap location fix (onLocationChanged) or from the address popup
 * (onSelectorOut), and isSelectAddress records which source is active. The activity is the
 * StationContract.View handed to StationPersenter. It asks the presenter to reload or page data,
 * and its reflushDatas, loadMoreDatas, closeRefresh and closeLoadMore methods receive the results.
 * stationInfos is shared with the adapter, so it is changed in place and is assigned only once.
 */
package com.cyvidor.wukongbike.home.station;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.StationInfo;
import com.cyvidor.wukongbike.common.BaseActivity;
import com.cyvidor.wukongbike.home.districtsite.DistrictSiteActivity;
import com.cyvidor.wukongbike.home.station.adapter.StationAdapter;
import com.cyvidor.wukongbike.webview.WebViewActivity;
import com.cyvidor.wukongbike.widget.AddressLinkagePopu;
import com.cyvidor.wukongbike.widget.FootListView;
import com.cyvidor.wukongbike.widget.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.melrenor.widget.bannerholder.BannerClickListenenr;
import me.melrenor.widget.bannerholder.BannerHolderView;
import me.melrenor.widget.bannerholder.HolderAttr;

/**
 * 投资站点
 */
public class StationActivity extends BaseActivity implements AdapterView.OnItemClickListener, StationContract.View,
        OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, AMapLocationListener, AddressLinkagePopu.PopupSelector {
    @BindView(R.id.station_list)
    FootListView footListView;
    @BindView(R.id.station_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.location)
    TextView location;
    /**
     * Index order is province, city, district, which is the order setAddressNames writes to.
     */
    @BindViews({R.id.tv_province, R.id.tv_city, R.id.tv_district})
    TextView[] locationTv;
    @BindView(R.id.app_titlebar)
    Toolbar titleBar;
    @BindView(R.id.banner_holder)
    BannerHolderView bannerHolderView;

    /**
     * Created in initData, so selectAddress only works after that has run.
     */
    private AddressLinkagePopu popu;

    /**
     * The same list instance is given to StationAdapter, which is why reflushDatas clears and
     * refills it instead of assigning a new list.
     */
    List<StationInfo> stationInfos;
    private StationAdapter adapter;
    /**
     * Area code passed to every presenter load. It starts at 500106 until a location fix or a
     * popup selection replaces it, and a failed fix keeps the previous value.
     */
    private int addCode = 500106;
    /**
     * Page counter for load-more. It is pre-incremented, so the first load-more asks for page 1;
     * a reload of the first page sets it back to 0.
     */
    private int loadCount = 0;
    private StationContract.Presenter presenter;

    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption option = null;
    /**
     * Set to true by a popup selection, and nothing here sets it back. From then on, resumes and
     * refreshes reload the picked area instead of locating again, and load-more only pages in this
     * mode.
     */
    private boolean isSelectAddress = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_station;
    }

    @OnClick(R.id.select_address)
    public void selectAddress() {
        popu.show(this, R.layout.activity_station);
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

    @OnClick(R.id.btn_district_site)
    public void toDistrictSite() {
        Intent intent = new Intent(this, DistrictSiteActivity.class);
        startActivity(intent);
    }

    /**
     * The order matters. Views are bound before any field is used, the adapter is built on the
     * same stationInfos list that later callbacks edit, and the presenter and location client
     * exist before startLocation or onResume use them.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setupTitleBar();
        bannerHolderView.setHolerAttr(createDefaultHolderAttr());
        bannerHolderView.setHolderBitmaps(getDefaultBannerBitmaps());
        stationInfos = new ArrayList<>();
        adapter = new StationAdapter(this, stationInfos);
        footListView.setAdapter(adapter);
        footListView.setOnItemClickListener(this);
        footListView.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        popu = new AddressLinkagePopu(this);
        popu.setPopupSelector(this);
        presenter = new StationPersenter(this);
        setupLocation();
        mLocationClient.startLocation();
    }

    /**
     * Banner clicks are dispatched by position: 1 opens the join page in WebViewActivity and 2
     * opens StationMapActivity. Any other position does nothing.
     */
    private HolderAttr.Builder createDefaultHolderAttr() {
        HolderAttr.Builder holderAttr = bannerHolderView.getHolerAttr();
        holderAttr.setAutoLooper(false)
                .setSwitchDuration(900)
                .setBannerClickListenenr(new BannerClickListenenr() {
                    @Override
                    public void onBannerClick(int position) {
                        if (position == 2) {
                            Intent intent = new Intent(StationActivity.this, StationMapActivity.class);
                            startActivity(intent);
                        } else if (position == 1) {
                            Bundle bundle = new Bundle();
                            // The page address travels in the bundle under the key "url".
                            bundle.putString("url", "http://www.cityrides.example/h5/html/join.html");
                            Intent intent = new Intent(StationActivity.this, WebViewActivity.class);
                            intent.putExtras(bundle);
                            StationActivity.this.startActivity(intent);
                        }
                    }
                });
        return holderAttr;
    }

    /**
     * Two banner images are decoded from drawables, in display order.
     */
    private List<Bitmap> getDefaultBannerBitmaps() {
        List<Bitmap> bitmaps = new ArrayList<>();
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_tzzd_banner));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.tzzd_map));
        return bitmaps;
    }

    /**
     * The spinner is shown before locating starts, or before a picked area is reloaded, and is
     * hidden through closeRefresh. The event bus is registered here and unregistered in onPause,
     * so presenter events arrive only while this screen is resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshLayout.setRefreshing(true);
        if (isSelectAddress) {
            onRefresh();
        } else {
            mLocationClient.startLocation();
        }
        presenter.registEventBus();
    }

    /**
     * Once-location mode delivers a single fix per startLocation call, which is why onResume
     * starts it again on every return without a picked area.
     */
    private void setupLocation() {
        // 初始化定位
        mLocationClient = new AMapLocationClient(this);
        // 初始化AMapLocationClientOption对象
        option = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。设置定位模式为AMapLocationMode.Device_Sensors，仅设备模式。默认的定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否只定位一次,默认为false
        option.setOnceLocation(true);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
    }

    /**
     * Fills the three bound text views by index, so locationTv must hold at least three entries,
     * which the binding provides.
     */
    private void setAddressNames(String provinceName, String cityName, String district) {
        locationTv[0].setText(provinceName);
        locationTv[1].setText(cityName);
        locationTv[2].setText(district);
    }

    /**
     * position indexes stationInfos directly, so list rows must match the list order. The chosen
     * item is passed as a Serializable under "stationInfo", the key StationInfoActivity reads.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StationInfo stationInfo = stationInfos.get(position);
        Intent intent = new Intent(this, StationInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("stationInfo", stationInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unregistEventBus();
    }

    /**
     * Releases the location client created in setupLocation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.onDestroy();
    }

    /**
     * Changes the contents rather than the list object, because the adapter holds this reference.
     * It then scrolls to the top so a new area's results start at the first row.
     */
    @Override
    public void reflushDatas(List<StationInfo> infos) {
        stationInfos.clear();
        stationInfos.addAll(infos);
        adapter.notifyDataSetChanged();
        footListView.setSelection(0);
    }

    /**
     * Appends a page without scrolling, so the user keeps their place in the list.
     */
    @Override
    public void loadMoreDatas(List<StationInfo> infos) {
        stationInfos.addAll(infos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeLoadMore() {
        footListView.loadMoreFinish();
    }

    @Override
    public void closeRefresh() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Paging only applies to a picked area. In location mode the footer is closed at once and no
     * request is made. Example: after a pick loadCount is 0, so the first load-more requests page
     * 1 and the next requests page 2.
     */
    @Override
    public void onloadMore() {
        if (isSelectAddress) {
            presenter.loadDatas(++loadCount, addCode);
        } else {
            footListView.loadMoreFinish();
        }
    }

    /**
     * Resets the page counter first, so the next load-more starts again from page 1. It then
     * reloads through the path that matches the active source.
     */
    @Override
    public void onRefresh() {
        loadCount = 0;
        if (isSelectAddress) {
            presenter.reloadDatas(addCode);
        } else {
            presenter.reloadLocationDatas(addCode);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // AMap reports success as error code 0. Any other code shows a toast and hides the
        // spinner, and addCode stays as it was.
        if (aMapLocation.getErrorCode() == 0) {
            String adCode = aMapLocation.getAdCode();
            // The adCode string is parsed as an int and kept, so later refreshes reuse it.
            addCode = Integer.parseInt(adCode);
            String province = aMapLocation.getProvince();
            String city = aMapLocation.getCity();
            String district = aMapLocation.getDistrict();
            setAddressNames(province, city, district);
            location.setText(city);
            presenter.reloadLocationDatas(addCode);
        } else {
            showToast("获取位置信息失败!");
            closeRefresh();
        }
    }

    @Override
    public void onSelectorOut(String provinceName, String cityName, String district, int addCode) {
        setAddressNames(provinceName, cityName, district);
        this.addCode = addCode;
        isSelectAddress = true;
        loadCount = 0;
        presenter.reloadDatas(addCode);
    }

    /**
     * Cancelling leaves the current area and mode unchanged.
     */
    @Override
    public void onSelectorCancel() {
    }
}

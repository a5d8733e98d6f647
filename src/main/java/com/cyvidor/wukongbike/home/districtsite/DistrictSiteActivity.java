/*
 * Lists stations for an area and lets the user page through them, refresh them and open one. The
 * area comes from a one-shot AMap location fix, or from an address the user picks in an
 * AddressLinkagePopu, and a StationPersenter is asked for that area's stations. Results come back
 * through the StationContract.View callbacks: reflushDatas replaces the rows and loadMoreDatas
 * appends to them, both working on the stationInfos list that the adapter reads. addCode,
 * isSelectAddress and loadCount are shared by the location callback, the picker callback,
 * pull-to-refresh and load-more, and they decide which presenter query runs. Banner clicks can
 * open a station map or a web page.
 */
package com.cyvidor.wukongbike.home.districtsite;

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
import com.cyvidor.wukongbike.home.station.StationContract;
import com.cyvidor.wukongbike.home.station.StationInfoActivity;
import com.cyvidor.wukongbike.home.station.StationMapActivity;
import com.cyvidor.wukongbike.home.station.StationMapContract;
import com.cyvidor.wukongbike.home.station.StationPersenter;
import com.cyvidor.wukongbike.webview.WebViewActivity;
import com.cyvidor.wukongbike.widget.AddressLinkagePopu;
import com.cyvidor.wukongbike.widget.FootListView;
import com.cyvidor.wukongbike.widget.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.melrenor.widget.bannerholder.BannerClickListenenr;
import me.melrenor.widget.bannerholder.BannerHolderView;
import me.melrenor.widget.bannerholder.HolderAttr;

public class DistrictSiteActivity extends BaseActivity implements AdapterView.OnItemClickListener
        , StationContract.View, OnLoadMoreListener,SwipeRefreshLayout.OnRefreshListener
        ,AMapLocationListener,AddressLinkagePopu.PopupSelector {
    @BindViews({R.id.tv_province,R.id.tv_city,R.id.tv_district})
    TextView[] locationTv;
    @BindView(R.id.station_list)
    FootListView footListView;
    @BindView(R.id.station_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.btn_district_site)
    TextView disSiteBtn;
    @BindView(R.id.app_titlebar)
    Toolbar titleBar;
    @BindView(R.id.banner_holder)
    BannerHolderView bannerHolderView;
    private TextView titleTv;
    private DistrictSiteAdapter adapter;
    private StationContract.Presenter presenter;
    /**
     * Backing list shared with the adapter; reflushDatas and loadMoreDatas change it in place, so
     * the adapter keeps the same reference.
     */
    List<StationInfo> stationInfos;
    private AddressLinkagePopu popu;
    /**
     * Area code sent with every station query; it starts at 500106 and is replaced by a location
     * fix or a picked address.
     */
    private int addCode=500106;
    /**
     * Page counter for picked-address paging: each reload sets it to 1 and each load-more raises
     * it first, so the first load-more asks for page 2.
     */
    private int loadCount=0;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption option = null;
    /**
     * Set true once the user picks an address and never cleared here, so from then on resume,
     * refresh and load-more use the picked-address queries instead of a new fix.
     */
    private boolean isSelectAddress=false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_station;
    }

    @OnClick(R.id.select_address)
    public void selectAddress(){
        // The picker's result comes back through onSelectorOut or onSelectorCancel, because
        // initData registers this activity as its selector.
        popu.show(this,R.layout.activity_station);
    }

    private void setupTitleBar(){
        titleTv.setText("城市招商");
        disSiteBtn.setText("站点合伙");
        titleBar.setNavigationIcon(R.drawable.icon_home_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.btn_district_site)
    public void toFinish(){
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views must be bound first, because the steps below use bound fields.
        ButterKnife.bind(this);
        // titleTv is not a ButterKnife field, so it is looked up here before setupTitleBar sets
        // its text.
        titleTv=get(R.id.titlebar_title);
        setupTitleBar();
        bannerHolderView.setHolerAttr(createDefaultHolderAttr());
        bannerHolderView.setHolderBitmaps(getDefaultBannerBitmaps());
        // The list is created before the adapter, so the adapter and reflushDatas share one
        // instance.
        stationInfos=new ArrayList<>();
        adapter=new DistrictSiteAdapter(this,stationInfos);
        footListView.setAdapter(adapter);
        footListView.setOnItemClickListener(this);
        footListView.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        popu=new AddressLinkagePopu(this, AddressLinkagePopu.TYPE_TOW);
        popu.setPopupSelector(this);
        presenter=new StationPersenter(this);
        // setupLocation must run before startLocation, because it creates mLocationClient and
        // registers this activity as its listener.
        setupLocation();
        mLocationClient.startLocation();
    }
    /**
     * Changes the banner's own attribute builder in place and returns it, with auto-looping off, a
     * switch duration of 900 and a click handler that acts on the banner position.
     */
    private HolderAttr.Builder createDefaultHolderAttr() {
        HolderAttr.Builder holderAttr = bannerHolderView.getHolerAttr();
        holderAttr
                .setAutoLooper(false)
                .setSwitchDuration(900)
                .setBannerClickListenenr(new BannerClickListenenr() {
                    @Override
                    public void onBannerClick(int position) {
                        // Position 2 opens the station map in district mode and position 1 opens a
                        // fixed web page in a WebView; any other position does nothing.
                        if (position==2){
                            Intent intent = new Intent(DistrictSiteActivity.this,StationMapActivity.class);
                            intent.putExtra("dataType",StationMapContract.TYPE_DISTRICT);
                            startActivity(intent);
                        }else if (position==1){
                            Bundle bundle = new Bundle();
                            bundle.putString("url","http://www.bikeshare.example/h5/html/join_2_qx_2.html");
                            Intent intent = new Intent(DistrictSiteActivity.this, WebViewActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
        return holderAttr;
    }

    /**
     * Decodes the two banner images from resources each time it is called.
     */
    private List<Bitmap> getDefaultBannerBitmaps() {
        List<Bitmap> bitmaps = new ArrayList<>();
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_dis_banner1));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.img_dis_banner2));
        return bitmaps;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the spinner until closeRefresh is called. A picked address is reloaded, not
        // replaced by a new fix.
        refreshLayout.setRefreshing(true);
        if (isSelectAddress){
            onRefresh();
        }else {
            mLocationClient.startLocation();
        }
        // Registration is paired with unregistEventBus in onPause, so it happens again on each
        // resume.
        presenter.registEventBus();
    }

    /**
     * With setOnceLocation(true), the client asks for a single high-accuracy fix per start and
     * reports it to onLocationChanged.
     */
    private void setupLocation(){
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        option = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
    }
    /**
     * Relies on locationTv's bind order (province, city, district); the district label is filled
     * and then hidden, so only province and city stay visible.
     */
    private void setAddressNames(String provinceName,String cityName,String district){
        locationTv[0].setText(provinceName);
        locationTv[1].setText(cityName);
        locationTv[2].setText(district);
        locationTv[2].setVisibility(View.GONE);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into stationInfos, the list the adapter shows.
        StationInfo stationInfo=stationInfos.get(position);
        Intent intent=new Intent(this,StationInfoActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("stationInfo",stationInfo);
        intent.putExtras(bundle);
        intent.putExtra("isCszs",true);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unregistEventBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the AMap client created in setupLocation.
        mLocationClient.onDestroy();
    }

    @Override
    public void reflushDatas(List<StationInfo> infos) {
        // The list is cleared and refilled rather than reassigned, so the adapter, which holds the
        // same reference, sees the new rows; the selection then jumps back to the top.
        stationInfos.clear();
        stationInfos.addAll(infos);
        adapter.notifyDataSetChanged();
        footListView.setSelection(0);
    }

    @Override
    public void loadMoreDatas(List<StationInfo> infos) {
        // Appends a page without moving the selection, so the user stays where they were.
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

    @Override
    public void onloadMore() {
        // Paging only runs for a picked address; for a located area the footer is closed at once.
        // Example: after onSelectorOut sets loadCount to 1, the first load-more asks for page 2
        // and the next for page 3.
        if (isSelectAddress){
            presenter.loadMoreCszs(++loadCount,addCode);
        }else {
            footListView.loadMoreFinish();
        }
    }

    @Override
    public void onRefresh() {
        // Chooses the query that matches the current source of addCode. reloadAdCszs shows page 1,
        // so load-more goes on from there.
        loadCount=1;
        if (isSelectAddress){
            presenter.reloadAdCszs(addCode);
        }else {
            presenter.reloadCszs(addCode);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 means the fix succeeded; a failure hides the spinner.
        if (aMapLocation.getErrorCode() == 0) {
            String adCode = aMapLocation.getAdCode();
            // Integer.parseInt throws NumberFormatException if the area code from AMap is empty or
            // not numeric.
            addCode=Integer.parseInt(adCode);
            String province=aMapLocation.getProvince();
            String city=aMapLocation.getCity();
            String district=aMapLocation.getDistrict();
            setAddressNames(province,city,district);
            // The location label shows only the city.
            location.setText(city);
            presenter.reloadCszs(addCode);
        } else {
            showToast("获取位置信息失败!");
            closeRefresh();
        }
    }

    @Override
    public void onSelectorOut(String provinceName, String cityName, String district, int addCode) {
        setAddressNames(provinceName,cityName,district);
        // this.addCode is needed because the parameter shadows the field.
        this.addCode=addCode;
        isSelectAddress=true;
        // reloadAdCszs shows page 1, so load-more goes on from there.
        loadCount=1;
        presenter.reloadAdCszs(addCode);
    }

    @Override
    public void onSelectorCancel() {

    }
}

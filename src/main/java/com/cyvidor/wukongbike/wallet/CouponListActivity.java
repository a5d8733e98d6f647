/*
 * Shows the logged-in user's coupons in a pull-to-refresh list with load-more paging, backed by a
 * WalletContract presenter. initData(Bundle) binds the views, wires the adapter and listeners,
 * then creates the presenter. Results come back through refreshCouponList and loadMoreCouponList,
 * which edit the one list given to the adapter. refreshFinish and loadMoreFinish stop the
 * indicators.
 */
package com.cyvidor.wukongbike.wallet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.CouponInfo;
import com.cyvidor.wukongbike.common.BaseActivity;
import com.cyvidor.wukongbike.wallet.adaper.CouponAdapter;
import com.cyvidor.wukongbike.widget.FootListView;
import com.cyvidor.wukongbike.widget.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CouponListActivity extends BaseActivity implements WalletContract.CouponListView, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.page_list)
    FootListView footListView;
    @BindView(R.id.list_swipe)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.app_titlebar)
    Toolbar titleBar;
    private CouponAdapter couponAdapter;
    private List<CouponInfo> couponInfos;
    private WalletContract.Presenter presenter;
    /**
     * The next page to request. It starts at 1, a refresh sets it back to 1, and it advances only
     * when a load-more returns at least one item.
     */
    private int pageCount = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setupListView();
        presenter = new WalletPresenter(this);
        setupTitleBar();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen comes back to the front. presenter must
        // already be set by initData(Bundle), or this throws.
        initData();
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

    private void setupListView() {
        couponInfos = new ArrayList<>();
        couponAdapter = new CouponAdapter(this, couponInfos);
        footListView.setAdapter(couponAdapter);
        footListView.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        presenter.refreshCouponList(MyAppliction.userBean.getUserPhoneNum());
        // The spinner is switched on by hand because this refresh was not started by a pull;
        // refreshFinish turns it off.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onloadMore() {
        // After a refresh the first load-more asks for page 1, and each non-empty result raises
        // the page by one. After two non-empty results the next request is page 3.
        presenter.loadMoreCouponList(MyAppliction.userBean.getUserPhoneNum(), pageCount);
    }

    @Override
    public void loadMoreFinish() {
        footListView.loadMoreFinish();
    }

    @Override
    public void refreshFinish() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void refreshCouponList(List<CouponInfo> couponInfos) {
        pageCount = 1;
        // The list is cleared and refilled rather than reassigned, so this.couponInfos stays the
        // same object that was passed to CouponAdapter.
        this.couponInfos.clear();
        this.couponInfos.addAll(couponInfos);
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreCouponList(List<CouponInfo> couponInfos) {
        // An empty page leaves pageCount as it is, so the next load-more asks for the same page
        // again.
        if (couponInfos.size() > 0) {
            this.couponInfos.addAll(couponInfos);
            couponAdapter.notifyDataSetChanged();
            pageCount++;
        }
    }

    @Override
    public void onRefresh() {
        presenter.refreshCouponList(MyAppliction.userBean.getUserPhoneNum());
    }
}

/*
 * Shows the user's recharge history as a pull-to-refresh list with a load-more footer and an
 * empty-state layout. As a general detail view, it is called back by a presenter built with the
 * user's phone number through showRechargeDetail, loadMoreNone, reflushFinish and showDataNone.
 * The presenter is registered only between onResume and onPause, and initData starts the first
 * refresh.
 */
package com.cyvidor.wukongbike.wallet.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.ConsumeDetailInfo;
import com.cyvidor.wukongbike.bean.RechargeDetailInfo;
import com.cyvidor.wukongbike.common.BaseFragment;
import com.cyvidor.wukongbike.widget.FootListView;
import com.cyvidor.wukongbike.widget.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RechargeDetailFrag extends BaseFragment implements DetailContract.View,OnLoadMoreListener
                                        ,SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.page_list)
    FootListView listView;

    @BindView(R.id.list_swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.data_none)
    RelativeLayout noneLayout;

    private DetailPresenter detailPresenter;

    private RechargeDetailAdapter adapter;
    private List<RechargeDetailInfo> datas;
    /**
     * Starts at 0, the page that refresh asks for, and a refresh sets it back to 0. onloadMore
     * pre-increments, so the first load-more asks for page 1.
     */
    private int pindex;

    @Override
    public int getLayoutId() {
        return R.layout.pager_listview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this,getRootView());
        // The adapter gets this list at setup, and later updates edit it in place before
        // notifyDataSetChanged.
        datas = new ArrayList<>();
        adapter = new RechargeDetailAdapter(getContext(),datas);
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        detailPresenter = new DetailPresenter(this, MyAppliction.userBean.getUserPhoneNum());
        detailPresenter.reflushRechargeDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        detailPresenter.registEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        detailPresenter.unregist();
    }

    /**
     * Stays empty, because the presenter sends ride lists only to ConsumeDetailFrag.
     */
    @Override
    public void showConsumeDetail(List<ConsumeDetailInfo> consumeDetailInfos,int method) {

    }

    @Override
    public void showRechargeDetail(List<RechargeDetailInfo> rechargeDetailInfos,int method) {
        if (method == DetailContract.View.Method.REFLUSH){
            pindex = 0;
            datas.clear();
            datas.addAll(rechargeDetailInfos);
            // On success the presenter does not stop any indicator itself, so each branch stops
            // its own.
            reflushFinish();
        }else if (method == DetailContract.View.Method.LOADMORE){
            datas.addAll(rechargeDetailInfos);
            loadMoreFinish();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreNone() {
        // Undoes the pre-increment in onloadMore. With pindex at 0, a load-more asks for page 1;
        // if that reply fails, pindex goes back to 0 and the next load-more asks for page 1 again.
        pindex--;
        loadMoreFinish();
    }

    @Override
    public void loadMoreFinish() {
        listView.loadMoreFinish();
    }

    @Override
    public void reflushFinish() {
        // The check makes this do nothing when no spinner is showing, as on the first load from
        // initData.
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDataNone( boolean visible) {
        // GONE also removes the layout from measurement, not just from sight.
        noneLayout.setVisibility(visible ? View.VISIBLE:View.GONE);
    }

    @Override
    public void onloadMore() {
        // Pre-increment means the page asked for is also the value kept.
        detailPresenter.loadMoreRechargeDetail(++pindex);
    }

    @Override
    public void onRefresh() {
        // pindex goes back to 0 only when the refresh reply reaches showRechargeDetail.
        detailPresenter.reflushRechargeDetail();
    }
}

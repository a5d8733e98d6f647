/*
 * Shows the user's consumption history as a paged list with pull-to-refresh and load-more.
 * initData binds the views, builds the list and adapter, creates a DetailPresenter for the current
 * user's phone number and requests a first refresh. onRefresh and onloadMore ask the presenter for
 * a reload or the next page. Results come back through the DetailContract.View callbacks, which
 * replace or extend datas, stop the spinner or footer and redraw. registEventBus runs in onResume
 * and unregist in onPause.
 */
package com.cyvidor.wukongbike.wallet.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.ConsumeDetailInfo;
import com.cyvidor.wukongbike.bean.RechargeDetailInfo;
import com.cyvidor.wukongbike.common.BaseFragment;
import com.cyvidor.wukongbike.wallet.fragment.DetailContract.View;
import com.cyvidor.wukongbike.widget.FootListView;
import com.cyvidor.wukongbike.widget.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ConsumeDetailFrag extends BaseFragment implements DetailContract.View,OnLoadMoreListener,SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.page_list)
    FootListView listView;
    @BindView(R.id.list_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.data_none)
    RelativeLayout noneLayout;

    private List<ConsumeDetailInfo> datas;
    private ConsumeDetailAdapter adapter;
    private DetailPresenter detailPresenter;
    /**
     * pindex is the last page requested. It starts at 0, so the first load-more asks for page 1;
     * a refresh sets it back to 0. loadMoreNone steps it back so that page is asked for again next
     * time.
     */
    private int pindex;

    @Override
    public int getLayoutId() {
        return R.layout.pager_listview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views are bound first because the next lines use listView and swipeRefreshLayout.
        ButterKnife.bind(this, getRootView());
        datas = new ArrayList<>();
        adapter = new ConsumeDetailAdapter(getContext(),datas);
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);

        // MyAppliction.userBean must already be set here, or this line throws a
        // NullPointerException.
        detailPresenter = new DetailPresenter(this, MyAppliction.userBean.getUserPhoneNum());
        detailPresenter.reflushConsumeDetail();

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

    @Override
    public void showConsumeDetail(List<ConsumeDetailInfo> consumeDetailInfos, int method) {
        // A method value other than REFLUSH or LOADMORE leaves the list unchanged but still
        // redraws it.
        if (method == View.Method.REFLUSH){
            pindex = 0;
            datas.clear();
            datas.addAll(consumeDetailInfos);
            reflushFinish();

        }else if (method == View.Method.LOADMORE){
            datas.addAll(consumeDetailInfos);
            loadMoreFinish();
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRechargeDetail(List<RechargeDetailInfo> rechargeDetailInfos, int method) {

    }

    @Override
    public void loadMoreNone() {
        // For example, with pindex 2 a load-more asks for page 3. If nothing comes back, pindex
        // returns to 2, so the next load-more asks for page 3 again. The empty-data layout is then
        // shown.
        pindex --;
        loadMoreFinish();
        showDataNone(true);
    }

    @Override
    public void loadMoreFinish() {
        listView.loadMoreFinish();
    }

    @Override
    public void reflushFinish() {
        // A refresh not started by a pull, such as the initial load from initData, leaves the
        // spinner untouched.
        if (swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDataNone(boolean isShow) {
        noneLayout.setVisibility(isShow?android.view.View.VISIBLE:android.view.View.GONE);
    }

    @Override
    public void onloadMore() {
        // Pre-increment advances pindex before the request, so pindex always holds the page last
        // asked for.
        detailPresenter.loadMoreConsumeDetail(++pindex);
    }

    @Override
    public void onRefresh() {
        detailPresenter.reflushConsumeDetail();
    }

}

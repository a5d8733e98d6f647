/*
 * Shows the user's pledge history as a pull-to-refresh list with a load-more footer. Setup binds
 * the views, attaches the adapter to a list this fragment keeps, creates a pledge-only presenter
 * and starts the first refresh. The presenter is registered on EventBus only between onResume and
 * onPause. Requests go through the presenter with the user's phone number, and replies return as
 * refreshData or loadData, which replace or append rows and move pIndex.
 */
package com.cyvidor.wukongbike.wallet.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.PledgeDetailInfo;
import com.cyvidor.wukongbike.common.BaseFragment;
import com.cyvidor.wukongbike.widget.FootListView;
import com.cyvidor.wukongbike.widget.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PledgeDetailFrag  extends BaseFragment implements DetailContract.PledgeListView,
        SwipeRefreshLayout.OnRefreshListener,OnLoadMoreListener{

    @BindView(R.id.page_list)
    FootListView footListView;

    @BindView(R.id.list_swipe)
    SwipeRefreshLayout refreshLayout;

    /**
     * The page the next load-more asks for. A refresh always asks for page 0 and resets this field
     * when its reply arrives.
     */
    private int pIndex = 1;

    private PledgeDetailAdapter pledgeDetailAdapter;
    /**
     * This list is passed to the adapter at setup, and rows change by editing it in place and then
     * calling notifyDataSetChanged.
     */
    private List<PledgeDetailInfo> pledgeDetailInfos;

    private DetailPresenter detailPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.pager_listview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Binding must come first, because initListView uses footListView and refreshLayout.
        ButterKnife.bind(this,getRootView());
        initListView();

    }

    private void initListView() {
        pledgeDetailInfos = new ArrayList<>();
        pledgeDetailAdapter = new PledgeDetailAdapter(getContext(),pledgeDetailInfos);
        footListView.setAdapter(pledgeDetailAdapter);
        refreshLayout.setOnRefreshListener(this);
        footListView.setOnLoadMoreListener(this);
        // The one-argument constructor makes a presenter that sends pledge replies only to this
        // view.
        detailPresenter = new DetailPresenter(this);
        detailPresenter.reflushPledgeDetailData(MyAppliction.userBean.getUserPhoneNum());
        // Shows the spinner for the first refresh; refreshData stops it, even when the reply
        // failed.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregist in onPause, so replies are received only while the fragment is
        // resumed.
        detailPresenter.registEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        detailPresenter.unregist();
    }

    private void data() {
        PledgeDetailInfo pdi = new PledgeDetailInfo();
        pdi.setName("状态异常");
        pdi.setMoney(99f);
        pdi.setDate("2017-01-12 16:21");
        pdi.setChanerl("微信支付");
        pledgeDetailInfos.add(pdi);
        pledgeDetailInfos.add(pdi);
        pledgeDetailInfos.add(pdi);
        pledgeDetailInfos.add(pdi);
        pledgeDetailInfos.add(pdi);
        pledgeDetailInfos.add(pdi);
        pledgeDetailInfos.add(pdi);
        pledgeDetailInfos.add(pdi);
        pledgeDetailInfos.add(pdi);
    }

    @Override
    public void loadData(List<PledgeDetailInfo> pledgeDetailInfos) {
        // Ends the footer first, so an empty or failed page still releases it.
        footListView.loadMoreFinish();
        // Any rows move pIndex to the following index. An empty page keeps it, so the next
        // load-more asks for the same index again.
        if (pledgeDetailInfos.size() > 0) pIndex ++;
        this.pledgeDetailInfos.addAll(pledgeDetailInfos);
        pledgeDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshData(List<PledgeDetailInfo> pledgeDetailInfos) {
        refreshLayout.setRefreshing(false);
        // A full page of 10 items sets pIndex to 2, the page after it; 9 or fewer set it back to 1.
        if (pledgeDetailInfos.size() > 9){
            pIndex = 2;
        }else {
            pIndex = 1;
        }
        // Clearing and then adding keeps the same list object while replacing its contents.
        this.pledgeDetailInfos.clear();
        this.pledgeDetailInfos.addAll(pledgeDetailInfos);
        pledgeDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        detailPresenter.reflushPledgeDetailData(MyAppliction.userBean.getUserPhoneNum());
    }

    @Override
    public void onloadMore() {
        // Asks for pIndex as it stands; loadData moves it on only when rows come back.
        detailPresenter.loadMorePledgeDetailData(MyAppliction.userBean.getUserPhoneNum(),pIndex);
    }
}

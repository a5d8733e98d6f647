/*
 * Lists the user's routes with pull-to-refresh and paged loading. initData wires the adapter to
 * the datas list, creates the presenter and requests the first page. The presenter answers through
 * the UserRouteContract.View methods: showDatas replaces the rows and addDatas appends a page.
 * index is the last page asked for: onloadMore raises it before requesting, loadMoreNone lowers it
 * again, and onRefresh resets it to 0. The presenter is taken off the EventBus in onStop and put
 * back in onRestart, and the option view shows the fee rule in a dialog.
 */
package com.cyvidor.wukongbike.route;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.RouteBean;
import com.cyvidor.wukongbike.common.BaseActivity;
import com.cyvidor.wukongbike.route.adapter.UserRouteAdapter;
import com.cyvidor.wukongbike.widget.FootListView;
import com.cyvidor.wukongbike.widget.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserRouteActivity extends BaseActivity implements UserRouteContract.View,OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, DialogInterface.OnClickListener {
    @BindView(R.id.route_list)
    FootListView routListView;
    @BindView(R.id.list_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.app_titlebar)
    Toolbar toolbar;
    @BindView(R.id.option)
    TextView optionTv;

    /**
     * The adapter holds this same list. Rows are therefore changed in place and followed by
     * notifyDataSetChanged, never by replacing the list.
     */
    private List<RouteBean> datas;
    private UserRouteAdapter userRouteAdapter;
    private UserRoutePresenter routePresenter;
    private Handler handler = new Handler();
    /**
     * Example: at 0, a load-more requests page 1. If that page brings nothing, loadMoreNone
     * returns index to 0, so the next load-more asks for page 1 again.
     */
    private int index;
    @Override
    public int getLayoutId() {
        return R.layout.activity_userroute;
    }

    /**
     * Shows the fee rule, with this activity as the listener for the positive button.
     */
    @OnClick(R.id.option)
    public void showFeeRule(){
        String tip = "1元/小时，不满一小时部分按1小时计费";
        AlertDialog alertDialog = new AlertDialog.Builder(UserRouteActivity.this)
                .setTitle("悟空单车收费标准")
                .setMessage(tip)
                .setPositiveButton("确定", this).create();
        alertDialog.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setupTitleBar();
        datas = new ArrayList<>();
        userRouteAdapter = new UserRouteAdapter(this,datas);
        routListView.setAdapter(userRouteAdapter);
        routListView.setOnLoadMoreListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The presenter is created directly here. refreshDatas fetches the first page for the
        // user's phone number.
        routePresenter = new UserRoutePresenter(this);
        routePresenter.refreshDatas(MyAppliction.userBean.getUserPhoneNum());
    }

    private void setupTitleBar() {
        toolbar.setNavigationIcon(R.drawable.icon_home_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void refreshFinish() {
        // Stops the spinner only if one is showing, since the first load in initData starts
        // without a pull.
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showDatas(List<RouteBean> datas) {
        if(datas!=null) {
            // Clearing first makes a refresh replace the old rows; a null list keeps them.
            this.datas.clear();
            this.datas.addAll(datas);
            userRouteAdapter.notifyDataSetChanged();
        }
    }

    private Runnable loadMoreTask = new Runnable() {
        @Override
        public void run() {
            routListView.loadMoreFinish();
        }
    };

    @Override
    public void loadMoreNone() {
        loadMoreFinish();
        // The requested page brought no rows, so step back to the last loaded one
        index--;
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(UserRouteActivity.this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadMoreFinish() {
        routListView.loadMoreFinish();
    }

    @Override
    public void addDatas(List<RouteBean> datas) {
        if(datas!=null){
            // Appends a page below the rows already shown; a null list leaves them unchanged.
            this.datas.addAll(datas);
            userRouteAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops event delivery while the screen is hidden; onRestart registers the presenter
        // again.
        routePresenter.unregist();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from another screen: onStop took the presenter off the bus.
        EventBus.getDefault().register(routePresenter);
    }

    @Override
    public void onloadMore() {
        // Pre-increment, so the request uses the next page number.
        routePresenter.getDatas(MyAppliction.userBean.getUserPhoneNum(),++index);
    }

    @Override
    public void onRefresh() {
        routePresenter.refreshDatas(MyAppliction.userBean.getUserPhoneNum());
        // Reset after the request is sent, so the next load-more asks for page 1.
        index = 0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which){
            // Only the positive button is handled; it closes the fee dialog.
            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
                break;
        }
    }
}

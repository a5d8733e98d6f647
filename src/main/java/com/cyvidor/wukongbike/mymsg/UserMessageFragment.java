package com.cyvidor.wukongbike.mymsg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.UserMessageResp;
import com.cyvidor.wukongbike.common.BaseListPresenter;
import com.cyvidor.wukongbike.mymsg.adapter.UserMessageAdapter;
import com.cyvidor.wukongbike.widget.FootListView;
import com.cyvidor.wukongbike.widget.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * presenter is not injected here. It arrives through setPresenter when the presenter itself is
 * injected.
 */
public class UserMessageFragment extends Fragment implements UserMessageContract.View, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private UserMessageContract.Presenter presenter;

    @BindView(R.id.page_list)
    FootListView listView;
    @BindView(R.id.list_swipe)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.view_stub)
    ViewStub viewStub;

    private UserMessageAdapter adapter;
    /**
     * The adapter keeps this same list, so loadDatas edits it in place instead of replacing it.
     */
    private List<UserMessageResp.Msg> data = new ArrayList<>();
    /**
     * Last page requested, stepped back when it fails. Page 1 is the refresh page, so load-more
     * requests start at 2.
     */
    private int pageIndex = 1;

    public UserMessageFragment() {
    }

    public static UserMessageFragment newInstance() {
        return new UserMessageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.page_list, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        adapter = new UserMessageAdapter(getContext(), data);
        listView.setAdapter(adapter);
        // setPresenter must already have been called, or this throws NullPointerException.
        presenter.reflushLoadData();
    }

    @Override
    public void loadDatas(List<UserMessageResp.Msg> data, int method) {
        // Method 1 appends a load-more page and method 2 replaces the list after a refresh. Any
        // other value is ignored.
        if (BaseListPresenter.METHOD_LOADMORE == method) {
            this.data.addAll(data);
            adapter.notifyDataSetChanged();
            listView.loadMoreFinish();
        } else if (BaseListPresenter.METHOD_REFRESH == method) {
            this.data.clear();
            this.data.addAll(data);
            adapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
            // Only an empty refresh shows the empty view, and a refresh with rows hides it; an
            // empty load-more page just ends the footer.
            if (data.size() == 0) {
                // Inflates the empty view on first use, only shows it afterwards
                viewStub.setVisibility(View.VISIBLE);
            } else {
                viewStub.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadFail(int method) {
        // The list stays as it was: the footer or the spinner ends, and the next load-more asks
        // for the page that failed again.
        if (BaseListPresenter.METHOD_LOADMORE == method) {
            pageIndex--;
            listView.loadMoreFinish();
        } else if (BaseListPresenter.METHOD_REFRESH == method) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setPresenter(UserMessageContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onloadMore() {
        // pageIndex is incremented before the request, so the first load-more asks for page 2.
        presenter.loadData(++pageIndex);
    }

    @Override
    public void onRefresh() {
        // Resets paging so the next load-more after a refresh asks for page 2 again.
        pageIndex = 1;
        presenter.reflushLoadData();
    }
}

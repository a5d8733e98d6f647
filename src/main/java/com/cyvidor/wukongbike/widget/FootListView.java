package com.cyvidor.wukongbike.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.cyvidor.wukongbike.R;

/**
 * 显示FootView的ListView
 */


public class FootListView extends ListView implements AbsListView.OnScrollListener{

    private View  mFootView;

    /**
     * Set from onScroll. It counts header and footer rows as well as items.
     */
    private int   mTotalItemCount;

    /**
     * Blocks repeated load requests until loadMoreFinish clears it.
     */
    private boolean mIsLoading;

    private OnLoadMoreListener onLoadMoreListener;

    public FootListView(Context context) {
        super(context);
        initView();
    }

    public FootListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        mFootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_foot,null);
        this.setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int lastVisibleIndex = view.getLastVisiblePosition();  // 最后一条的索引值
        // 滑到底自动加载数据
        if (!mIsLoading && scrollState == SCROLL_STATE_IDLE && lastVisibleIndex ==(mTotalItemCount-1)){
            mIsLoading = true;
            // The footer is added for each load and removed only in loadMoreFinish. Callers must
            // call it before another load can start. It is not selectable, so a tap on it is no
            // item click.
            this.addFooterView(mFootView, null, false);
            if (onLoadMoreListener != null){
                onLoadMoreListener.onloadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mTotalItemCount = totalItemCount;
    }

    /**
     * 设置监听
     * @param onLoadMoreListener
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener){
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * 加载更多完成
     */
    public void loadMoreFinish(){
        this.removeFooterView(mFootView);
        this.mIsLoading = false;
    }
}

package com.cyvidor.wukongbike.common;

import java.util.List;

/**
 * BaseListView
 */
public interface BaseListView<T,P> {
    /**
     * 加载数据
     */
    void loadDatas(List<T> list,int state);

    /**
     * set Presenter
     */
    void setPresenter(P p);
}

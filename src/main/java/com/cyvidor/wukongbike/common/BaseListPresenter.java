/*
 * Contract for presenters of paged lists; loadData takes one of the two method flags to tell
 * loading more apart from refreshing.
 */
package com.cyvidor.wukongbike.common;

/**
 * 基础的presenter list基类
 */
public interface BaseListPresenter {

    /**
     * 刷新加载
     */
    int METHOD_LOADMORE=0x01;
    int METHOD_REFRESH=0x02;

    /**
     * 加载数据
     */
    void loadData(int method);


    /***
     * 注册
     */
    void regist();

    /***
     * 反注册
     */
    void unregist();

    /***
     * 重新加载数据
     */
    void reflushLoadData();

}

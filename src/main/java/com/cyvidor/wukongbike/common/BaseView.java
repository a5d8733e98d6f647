package com.cyvidor.wukongbike.common;

/**
 * 基础的view基类
 */
public interface BaseView<T> {
    /**
     *
     * 网络状态改变
     * @param state
     */
    void showNetWorkStatus(int state);

    /**
     * set Presenter
     * @param t
     */
    void setPresenter(T t);

    /**
     * 显示加载对话框
     */
    void showLoadingDialog();

    /**
     * 显示提示信息
     * @param msg
     */
    default void showToast(String msg) {
    }

}

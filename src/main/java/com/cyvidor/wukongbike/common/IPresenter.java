package com.cyvidor.wukongbike.common;

/**
 * IPresenter
 */
public interface IPresenter {
    /**
     * 注册EventBus
     */
    void regitstEventBus();

    /**
     * 反注册EventBus
     */
    void unregistEventBus();

}

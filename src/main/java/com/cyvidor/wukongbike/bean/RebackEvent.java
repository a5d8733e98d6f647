/*
 * Wraps one string-typed API reply, which stays null until setApiBean is called.
 */
package com.cyvidor.wukongbike.bean;

public class RebackEvent {
    private ApiBean<String> apiBean;

    public ApiBean<String> getApiBean() {
        return apiBean;
    }

    public void setApiBean(ApiBean<String> apiBean) {
        this.apiBean = apiBean;
    }
}

/*
 * Carries a message string and a string-typed API reply; both fields stay null until their setters
 * are called.
 */
package com.cyvidor.wukongbike.bean;

public class BikeKeyEvent {
    private String msg;
    private ApiBean<String> apiResp;

    public ApiBean<String> getApiResp() {
        return apiResp;
    }

    public void setApiResp(ApiBean<String> apiResp) {
        this.apiResp = apiResp;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

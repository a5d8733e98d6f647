/*
 * Holds a text field and a WeChat SDK payment reply, each read and written only through its own
 * getter and setter. Both stay null until set.
 */
package com.cyvidor.wukongbike.bean;

public class PayEvent {
    private String tallk;
    private WechatSDKPayResp wechatSDKPayResp;

    public WechatSDKPayResp getWechatSDKPayResp() {
        return wechatSDKPayResp;
    }

    public void setWechatSDKPayResp(WechatSDKPayResp wechatSDKPayResp) {
        this.wechatSDKPayResp = wechatSDKPayResp;
    }

    private float payMoney;

    public String getTallk() {
        return tallk;
    }

    public void setTallk(String tallk) {
        this.tallk = tallk;
    }
}

/*
 * Holds seven public string fields returned for a WeChat SDK payment. The reply's data is again
 * this same class.
 */
package com.cyvidor.wukongbike.bean;

public class WechatSDKPayResp extends ApiBean<WechatSDKPayResp> {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String packageValue;
}

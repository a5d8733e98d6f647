/*
 * Retrofit POST endpoints for deposit payment and wallet top-up. Each URL is shared by two methods
 * that differ only in how the reply is parsed, and the caller fills the payType segment.
 */
package com.cyvidor.wukongbike.model;

import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.WechatSDKPayResp;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PayService {
    /**
     * Same URL as wechatPay2Pledge; only the response type differs.
     */
    @POST("/api/deposit/depositpay/{tel}/{payType}")
    public Call<ApiBean<String>> aliPay2Pledge(@Path("tel") String tel, @Path("payType") int payType);

    //微信支付押金
    @POST("/api/deposit/depositpay/{tel}/{payType}")
    public Call<WechatSDKPayResp> wechatPay2Pledge(@Path("tel") String tel, @Path("payType") int payType);

    //微信充值余额
    @POST("/api/recharge/rechargepay/{tel}/{money}/{payType}")
    public Call<WechatSDKPayResp> walletPay(@Path("tel") String mTel, @Path("money") float money, @Path("payType") int payType);

    //支付宝充值余额
    @POST("/api/recharge/rechargepay/{tel}/{money}/{payType}")
    public Call<ApiBean<String>> walletPayAli(@Path("tel") String mTel, @Path("money") float money, @Path("payType") int payType);
}

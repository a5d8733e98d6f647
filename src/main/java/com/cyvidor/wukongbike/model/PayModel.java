/*
 * Starts deposit payments and wallet top-ups through PayService and posts the server reply to the
 * default EventBus. WeChat calls post a PayEvent wrapping the WechatSDKPayResp body. Alipay calls
 * post the Replies.body result as an ApiBean<String>. Unlike the injected models, it builds its
 * own Retrofit in the constructor with the Gson converter.
 */
package com.cyvidor.wukongbike.model;

import com.cyvidor.wukongbike.bean.Api;
import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.PayEvent;
import com.cyvidor.wukongbike.bean.WechatSDKPayResp;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PayModel {

    private PayService service;

    /**
     * Each PayModel builds a separate Retrofit and PayService, and no client is set, so requests
     * carry no cookie header like the one LoginModel.doLogin adds.
     */
    public PayModel() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.url("https://service.example/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        service = retrofit.create(PayService.class);
    }


    /**
     * Deposit payment with payType 2. The body may be null for a non-2xx reply, and the PayEvent
     * is posted with it anyway.
     */
    public void startWechatPay(String userNumber) {
        Call<WechatSDKPayResp> payApiRespCall = service.wechatPay2Pledge(userNumber, 2);
        payApiRespCall.enqueue(new Callback<WechatSDKPayResp>() {
            @Override
            public void onResponse(Call<WechatSDKPayResp> call, Response<WechatSDKPayResp> response) {
                PayEvent payEvent = new PayEvent();
                payEvent.setWechatSDKPayResp(response.body());
                EventBus.getDefault().post(payEvent);
            }

            @Override
            public void onFailure(Call<WechatSDKPayResp> call, Throwable t) {

            }
        });
    }

    /**
     * Deposit payment on the same URL with payType 1, with the reply parsed as ApiBean<String>.
     */
    public void startAlipay(String userNumber) {
        Call<ApiBean<String>> payApiRespCall = service.aliPay2Pledge(userNumber, 1);
        payApiRespCall.enqueue(new Callback<ApiBean<String>>() {
            @Override
            public void onResponse(Call<ApiBean<String>> call, Response<ApiBean<String>> response) {
                EventBus.getDefault().post(Replies.body(response, new ApiBean<String>()));
            }

            @Override
            public void onFailure(Call<ApiBean<String>> call, Throwable t) {

            }
        });
    }

    /**
     * Wallet top-up with payType 2. The float amount becomes a path segment through its string
     * form, for example 10.5f gives 10.5 and 10f gives 10.0.
     */
    public void wechatPay(String userNumber, float money) {
        Call<WechatSDKPayResp> payApiRespCall = service.walletPay(userNumber, money, 2);
        payApiRespCall.enqueue(new Callback<WechatSDKPayResp>() {
            @Override
            public void onResponse(Call<WechatSDKPayResp> call, Response<WechatSDKPayResp> response) {
                PayEvent payEvent = new PayEvent();
                payEvent.setWechatSDKPayResp(response.body());
                EventBus.getDefault().post(payEvent);
            }

            @Override
            public void onFailure(Call<WechatSDKPayResp> call, Throwable t) {

            }
        });
    }

    /**
     * Same top-up URL with payType 1, with the reply parsed as ApiBean<String>.
     */
    public void aliPay(String userNumber, float money) {
        Call<ApiBean<String>> payApiRespCall = service.walletPayAli(userNumber, money, 1);
        payApiRespCall.enqueue(new Callback<ApiBean<String>>() {
            @Override
            public void onResponse(Call<ApiBean<String>> call, Response<ApiBean<String>> response) {
                EventBus.getDefault().post(Replies.body(response, new ApiBean<String>()));
            }

            @Override
            public void onFailure(Call<ApiBean<String>> call, Throwable t) {

            }
        });

    }


}

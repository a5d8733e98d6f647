/*
 * Sends station-list, station-payment and pusher sign-up requests, and posts each reply on the
 * default EventBus instead of returning it. Each public method builds a Call from the
 * StationService proxy made once in the constructor and enqueues it, so the method returns at once
 * and the result reaches whichever subscriber listens for the posted class. Replies pass through
 * Replies.body or Replies.failed, each given a fresh empty instance of the expected type. Only the
 * map-data request wraps its result in a RequestEvent that carries a code.
 */
package com.cyvidor.wukongbike.model;

import com.cyvidor.wukongbike.bean.AliPayResp;
import com.cyvidor.wukongbike.bean.Api;
import com.cyvidor.wukongbike.bean.RequestEvent;
import com.cyvidor.wukongbike.bean.SamplePutStationResp;
import com.cyvidor.wukongbike.bean.SubmitInfoResp;
import com.cyvidor.wukongbike.bean.WechatSDKPayResp;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 车站业务数据层
 */
public class StationModel {

    /**
     * Built once per model instance; every request of this model shares it and its base URL.
     */
    private StationService stationService;

    public StationModel() {
        // Uses Retrofit's default HTTP client, so the 5-second timeouts that UserInfoModel sets do
        // not apply here.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.url("https://api.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        stationService = retrofit.create(StationService.class);
    }

    public void getLocationStations(int adCode,int pageIndex) {
        // Passes 3 as the {type} path segment, so area 110000, page 2 requests
        // /api/sitepack/getsitelist/110000/2/3; getAdCodeStations sends the same request with 2.
        getStations(adCode,pageIndex,3);
    }

    public void getAdCodeStations(int adCode,int pageIndex) {
        getStations(adCode,pageIndex,2);
    }

    public void getStations(int adCode,int pageIndex,int type){
        Call<SamplePutStationResp> call = stationService.getPutStation(adCode, pageIndex,type);
        // Delivery is by class: subscribers for SamplePutStationResp receive this reply, and a
        // transport failure posts nothing.
        call.enqueue(new Callback<SamplePutStationResp>() {
            @Override
            public void onResponse(Call<SamplePutStationResp> call, Response<SamplePutStationResp> response) {
                EventBus.getDefault().post(Replies.body(response, new SamplePutStationResp()));
            }

            @Override
            public void onFailure(Call<SamplePutStationResp> call, Throwable t) {}
        });
    }

    public void pushSitePay4Alipay(int siteId,int bikeCount,String userNumber) {
        // bikeCount fills {sum} and userNumber fills {tel}, which appear in the URL in the
        // opposite order to the parameters; this path ends in 1, the WeChat one in 2.
        Call<AliPayResp> call = stationService.pushSitePay4Alipay(siteId,bikeCount,userNumber);
        call.enqueue(new Callback<AliPayResp>() {
            @Override
            public void onResponse(Call<AliPayResp> call, Response<AliPayResp> response) {
                EventBus.getDefault().post(Replies.body(response, new AliPayResp()));
            }

            @Override
            public void onFailure(Call<AliPayResp> call, Throwable t) {
                // Unlike the list requests, a transport failure still posts an event, so a payment
                // subscriber gets a reply either way.
                EventBus.getDefault().post(Replies.failed(new AliPayResp()));
            }

        });
    }

    public void pushSitePay4Wechatpay(int siteId,int bikeCount,String userNumber) {
        Call<WechatSDKPayResp> call = stationService.pushSitePay4Wechatpay(siteId, bikeCount, userNumber);
        call.enqueue(new Callback<WechatSDKPayResp>() {
            @Override
            public void onResponse(Call<WechatSDKPayResp> call, Response<WechatSDKPayResp> response) {
                EventBus.getDefault().post(Replies.body(response, new WechatSDKPayResp()));
            }

            @Override
            public void onFailure(Call<WechatSDKPayResp> call, Throwable t) {
                EventBus.getDefault().post(Replies.failed(new WechatSDKPayResp()));
            }
        });
    }

    public void pusherInfo(String userNumber,int pushMoney,String userAddress) {
        Call<SubmitInfoResp> call = stationService.submitPusherUserInfo(userNumber,pushMoney,userAddress);
        call.enqueue(new Callback<SubmitInfoResp>() {
            @Override
            public void onResponse(Call<SubmitInfoResp> call, Response<SubmitInfoResp> response) {
                EventBus.getDefault().post(Replies.body(response, new SubmitInfoResp()));
            }

            @Override
            public void onFailure(Call<SubmitInfoResp> call, Throwable t){}
        });
    }

    public void getStationMapDatas() {
        // Sends area "0", page 0 and type 3, and wraps the reply in a RequestEvent, so
        // SamplePutStationResp subscribers of getStations do not receive it.
        Call<SamplePutStationResp> call = stationService.getStationMapDatas("0",0,3);
        call.enqueue(new Callback<SamplePutStationResp>() {
            @Override
            public void onResponse(Call<SamplePutStationResp> call, Response<SamplePutStationResp> response) {
                RequestEvent requestEvent = new RequestEvent();
                requestEvent.setCode(255);
                requestEvent.setObject(Replies.body(response, new SamplePutStationResp()));
                EventBus.getDefault().post(requestEvent);
            }

            @Override
            public void onFailure(Call<SamplePutStationResp> call, Throwable t) {
                RequestEvent requestEvent = new RequestEvent();
                // Subscribers tell success (code 255) from failure (code 238) by this code alone,
                // since the failure event carries no object.
                requestEvent.setCode(238);
                EventBus.getDefault().post(requestEvent);
            }
        });
    }
}

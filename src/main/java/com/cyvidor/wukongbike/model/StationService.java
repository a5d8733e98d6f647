package com.cyvidor.wukongbike.model;

import com.cyvidor.wukongbike.bean.AliPayResp;
import com.cyvidor.wukongbike.bean.SamplePutStationResp;
import com.cyvidor.wukongbike.bean.SubmitInfoResp;
import com.cyvidor.wukongbike.bean.WechatSDKPayResp;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface StationService {
    /**
     * 获取车站数据
     * @param adCode 地区id
     * @param pageNum 页数
     * @return 车站数据
     */
    @GET("/api/sitepack/getsitelist/{adcode}/{pageNum}/{type}")
    Call<SamplePutStationResp> getPutStation(@Path("adcode") int adCode,
                                             @Path("pageNum") int pageIndex,
                                             @Path("type") int type);
    /**
     * 个人推送换电站
     * @param userNumber 使用用户手机号
     * @param pushMoney 出钱
     * @param userAddress 用户地址
     * @return 提交详情返回
     */
    @GET("/api/invest/joinInvest/{tel}/{money}/{address}")
    Call<SubmitInfoResp> submitPusherUserInfo(@Path("tel") String userNumber,
                                               @Path("money")int pushMoney,
                                               @Path("address")String userAddress);

    /**
     * 支付宝支付车站费用
     * @param siteId 车站id
     * @param bikeCount 购买车辆数
     * @param userNumber 用户手机号
     * @return 支付宝sdk数据
     */

    @POST("/api/sitepack/rechargepay/{siteId}/{tel}/{sum}/1")
    Call<AliPayResp> pushSitePay4Alipay(@Path("siteId") int siteId,
                                        @Path("sum") int bikeCount,
                                        @Path("tel") String userNumber);

    /**
     * 微信支付车站费用
     * @param siteId 车站id
     * @param bikeCount 购买车辆数
     * @param userNumber 用户手机号
     * @return 微信sdk数据
     */

    @POST("/api/sitepack/rechargepay/{siteId}/{tel}/{sum}/2")
    Call<WechatSDKPayResp> pushSitePay4Wechatpay(@Path("siteId") int siteId,
                                                 @Path("sum") int bikeCount,
                                                 @Path("tel") String userNumber);

    @GET("/api/sitepack/getsitelist/{adcode}/{pageNum}/{type}")
    Call<SamplePutStationResp> getStationMapDatas(@Path("adcode") String adCode, @Path("pageNum") int pageIndex, @Path("type") int type);
}

package com.cyvidor.wukongbike.model;

import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.CouponInfosResp;
import com.cyvidor.wukongbike.bean.PledgeDetailResp;
import com.cyvidor.wukongbike.bean.RechargeDetailResp;
import com.cyvidor.wukongbike.bean.UserAuthInfoResp;
import com.cyvidor.wukongbike.bean.UserInfoBean;
import com.cyvidor.wukongbike.bean.UserMessageResp;
import com.cyvidor.wukongbike.bean.UserRouteResp;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 用户相关信息服务接口
 */
public interface UserInfoService {

    /**
     * 审核用户的认证信息
     * @param userNumber 认证用户手机号
     * @param userName 用户姓名
     * @param userId 用户身份证号
     * @return 后台反馈的反馈数据包
     */
    @POST("/api/user/checkuserinfo/{tel}/{name}/{certNo}")
    Call<ApiBean<Void>> checkoutUserAuth(@Path("tel") String userNumber,
                                        @Path("name") String userName,
                                        @Path("certNo") String userId);

    /**
     * 获取用户个人信息以及余额信息
     * @param userNumber 用户手机号
     * @return 用户信息数据包
     */
    @GET("/api/user/getblance/{tel}")
    Call<UserInfoBean> getUserInfos(@Path("tel") String userNumber);

    /**
     * 获取用户用车行程信息
     * @param userNum 用户手机号
     * @param index 信息页码数
     * @return 用车数据包
     */
    @GET("/api/stroke/getstrokelist/{tel}/{pageno}")
    Call<ApiBean<List<UserRouteResp>>> getUserRouteDatas(@Path("tel") String userNum,
                                                         @Path("pageno") int index);

    /**
     * 获取用户充值记录
     * @param userNum 用户手机号
     * @param index 页面序号
     * @return 充值记录数据包
     */
    @GET("/api/recharge/getrechargelist/{tel}/{pageno}")
    Call<RechargeDetailResp> getRechargeDetail(@Path("tel") String userNum, @Path("pageno") int index);

    /**
     * 用户押金退还事宜
     * @param userNum 退还用户手机号
     * @return 退还回调数据包
     */
    @POST("/api/deposit/refund/{tel}")
    Call<ApiBean<String>> rebackPledge(@Path("tel") String userNum);

    /**
     * 查询用户认证信息
     *
     * @param userNumber 用户手机号
     * @return 认证信息
     */
    @GET("/api/user/getrealinfo/{tel}")
    Call<UserAuthInfoResp> requestUserAuthInfo(@Path("tel") String userNumber);

    /**
     * 查询用户优惠券数据集合
     * @param userNum 用户手机号
     * @param pageCount 查询页码
     * @return 返回优惠券列表数据
     */
    @GET("/api/tickets/getticketslist/{tel}/{pageno}")
    Call<CouponInfosResp> requestUserCouponList(@Path("tel") String userNum,
                                                @Path("pageno") int pageCount);

    /**
     * 查询用缴纳押金详情
     * @param userNum 用户手机号
     * @param pIndex 查询页数
     * @return 用户缴纳押金详情列表
     */
    @GET("/api/deposit/getdepositlist/{tel}/{pageno}")
    Call<PledgeDetailResp> requestUserPledgeDetail(@Path("tel") String userNum,
                                                   @Path("pageno") int pIndex);

    @GET("/biz/myMsg!list.action")
    Call<UserMessageResp> requestUserMessage(@Query("tel") String tel,@Query("pageModel.currentPage") int pindex);
}

/*
 * Issues the user-account requests (identity check, balance, trips, recharges, deposit refund and
 * records, coupons, messages) and posts each reply on the default EventBus. Requests go through
 * one UserInfoService, either injected by Dagger or built in the no-argument constructor on a
 * client with 5-second timeouts. The message query alone builds its own Retrofit for a second host
 * on every call. Most replies pass through Replies.body with an empty instance of the expected
 * type; the balance reply becomes an AccountEvent and the refund reply a RebackEvent. Calls are
 * enqueued, so methods return before any result, and a transport failure posts nothing.
 */
package com.cyvidor.wukongbike.model;

import android.text.TextUtils;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.bean.AccountEvent;
import com.cyvidor.wukongbike.bean.Api;
import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.CouponInfosResp;
import com.cyvidor.wukongbike.bean.PledgeDetailResp;
import com.cyvidor.wukongbike.bean.RebackEvent;
import com.cyvidor.wukongbike.bean.RechargeDetailResp;
import com.cyvidor.wukongbike.bean.UserAuthInfoResp;
import com.cyvidor.wukongbike.bean.UserBean;
import com.cyvidor.wukongbike.bean.UserInfoBean;
import com.cyvidor.wukongbike.bean.UserMessageResp;
import com.cyvidor.wukongbike.bean.UserRouteResp;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 用户数据请求层
 */
public class UserInfoModel {

    private UserInfoService userInfoService;

    /**
     * Returns a new client on each call, so getUserMessageData gets its own client each time it
     * runs.
     */
    private OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A connect, read or write that stalls for more than 5 seconds fails the call, which then
        // goes to onFailure.
        builder.connectTimeout(5, TimeUnit.SECONDS);
        builder.readTimeout(5,TimeUnit.SECONDS);
        builder.writeTimeout(5,TimeUnit.SECONDS);

        return builder.build();
    }

    /**
     * Used when the model is created with new; Dagger goes through the injecting constructor,
     * which UserInfoModel_Factory calls.
     */
    public UserInfoModel() {
        Retrofit re = new Retrofit.Builder()
                .baseUrl(Api.url("https://api.example/"))
                .client(createOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        userInfoService = re.create(UserInfoService.class);
    }

    /**
     * Package-private, so only code in this package, such as UserInfoModel_Factory, can supply the
     * service.
     */
    @Inject
    UserInfoModel(UserInfoService userInfoService) {
        this.userInfoService = userInfoService;
    }

    /**
     * 审核用户实名认证信息
     * @param userNumber 用户手机号
     * @param userName 用户姓名
     * @param userId 用户身份证信息
     */
    public void checkoutUserAuth(String userNumber,String userName,String userId){
        Call<ApiBean<Void>> call = userInfoService.checkoutUserAuth(userNumber,userName,userId);
        // EventBus matches by runtime class and generic types are erased, so ApiBean subscribers
        // receive this reply and the trip-list reply alike and must tell them apart by content.
        call.enqueue(new Callback<ApiBean<Void>>() {
            @Override
            public void onResponse(Call<ApiBean<Void>> call, Response<ApiBean<Void>> response) {
                EventBus.getDefault().post(Replies.body(response, new ApiBean<Void>()));
            }

            @Override
            public void onFailure(Call<ApiBean<Void>> call, Throwable t) {}

        });
    }

    /**
     * 获取用户余额信息
     * @param userNumber 用户手机号
     */
    public void getUserInfos(String userNumber){
        Call<UserInfoBean> call = userInfoService.getUserInfos(userNumber);
        call.enqueue(new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                UserInfoBean userInfo = response.body();
                // An HTTP error status has no body, and a failed reply no data: nothing to update.
                if (userInfo == null || userInfo.data == null || TextUtils.isEmpty(userInfo.data.blance)) {
                    return;
                }
                UserBean userBean = new UserBean();
                // blance must be a numeric string: "12.50" becomes 12.5f, while a non-numeric
                // string makes parseFloat throw inside the callback.
                userBean.setBlanceMoney(Float.parseFloat(userInfo.data.blance));
                // Any nonzero flag counts as set: real 1 gives hasAuth true and 0 gives false;
                // deposit works the same way.
                userBean.setHasAuth(userInfo.data.real != 0);
                userBean.setHasPledge(userInfo.data.deposit != 0);
                // The phone number comes from the app-wide user, which must already be set when
                // the reply arrives or this line throws.
                userBean.setUserPhoneNum(MyAppliction.userBean.getUserPhoneNum());


                AccountEvent accountEvent = new AccountEvent();
                // Subscribers receive the balance as an AccountEvent with id 2, not as a
                // UserInfoBean.
                accountEvent.setEventId(2);
                accountEvent.setUserBean(userBean);
                EventBus.getDefault().post(accountEvent);
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {}
        });
    }

    /**
     * 获取用户用车行程数据
     * @param userNum 用户手机号
     * @param index 页面序号
     */
    public void getUserRouteDatas(String userNum,int index) {
        // The index becomes the {pageno} path segment, so page 1 for a given phone requests
        // /api/stroke/getstrokelist/{tel}/1.
        Call<ApiBean<List<UserRouteResp>>> call = userInfoService.getUserRouteDatas(userNum, index);
        call.enqueue(new Callback<ApiBean<List<UserRouteResp>>>() {
            @Override
            public void onResponse(Call<ApiBean<List<UserRouteResp>>> call, Response<ApiBean<List<UserRouteResp>>> response) {
                EventBus.getDefault().post(Replies.body(response, new ApiBean<List<UserRouteResp>>()));
            }

            @Override
            public void onFailure(Call<ApiBean<List<UserRouteResp>>> call, Throwable t) {

            }
        });
    }

    /**
     * 获取用户充值记录
     * @param userNum 用户手机号
     * @param index 页码数
     */
    public void getRechargeDetail(String userNum, int index) {
        Call<RechargeDetailResp> call = userInfoService.getRechargeDetail(userNum,index);
        call.enqueue(new Callback<RechargeDetailResp>() {
            @Override
            public void onResponse(Call<RechargeDetailResp> call, Response<RechargeDetailResp> response) {
                EventBus.getDefault().post(Replies.body(response, new RechargeDetailResp()));
            }

            @Override
            public void onFailure(Call<RechargeDetailResp> call, Throwable t) {}

        });
    }

    /**
     * 退还已缴押金
     * @param userNum 用户手机号
     */
    public void rebackPledge(String userNum) {
        Call<ApiBean<String>> call = userInfoService.rebackPledge(userNum);
        call.enqueue(new Callback<ApiBean<String>>() {
            @Override
            public void onResponse(Call<ApiBean<String>> call, Response<ApiBean<String>> response) {
                // Wrapped in a RebackEvent so ApiBean subscribers of the identity-check and trip
                // requests do not receive the refund result.
                RebackEvent rebackEvent = new RebackEvent();
                rebackEvent.setApiBean(Replies.body(response, new ApiBean<String>()));
                EventBus.getDefault().post(rebackEvent);
            }

            @Override
            public void onFailure(Call<ApiBean<String>> call, Throwable t) {}
        });
    }

    /**
     * 查询用户认证信息
     * @param userNumber 用户手机号
     */
    public void getUserAuthInfo(String userNumber) {
        Call<UserAuthInfoResp> call = userInfoService.requestUserAuthInfo(userNumber);
        call.enqueue(new Callback<UserAuthInfoResp>() {
            @Override
            public void onResponse(Call<UserAuthInfoResp> call, Response<UserAuthInfoResp> response) {
                EventBus.getDefault().post(Replies.body(response, new UserAuthInfoResp()));
            }
            @Override
            public void onFailure(Call<UserAuthInfoResp> call, Throwable t) {}
        });
    }

    /**
     * 查询用户优惠券信息数据
     * @param userNum 用户手机号
     * @param pageCount 页数
     */
    public void getUserCouponList(String userNum, int pageCount){
        Call<CouponInfosResp> call = userInfoService.requestUserCouponList(userNum,pageCount);
        call.enqueue(new Callback<CouponInfosResp>() {
            @Override
            public void onResponse(Call<CouponInfosResp> call, Response<CouponInfosResp> response) {
                EventBus.getDefault().post(Replies.body(response, new CouponInfosResp()));
            }

            @Override
            public void onFailure(Call<CouponInfosResp> call, Throwable t) {}
        });
    }

    /**
     * 查询用户缴纳押金详情
     * @param userNum 用户手机号
     * @param pIndex 查询页数index
     */
    public void getUserPledgeDetailList(String userNum, int pIndex) {
        Call<PledgeDetailResp> call = userInfoService.requestUserPledgeDetail(userNum,pIndex);
        call.enqueue(new Callback<PledgeDetailResp>() {
            @Override
            public void onResponse(Call<PledgeDetailResp> call, Response<PledgeDetailResp> response) {
                EventBus.getDefault().post(Replies.body(response, new PledgeDetailResp()));
            }

            @Override
            public void onFailure(Call<PledgeDetailResp> call, Throwable t) {}
        });
    }

    /**
     * 查询用户消息，消息接口使用另一个服务器地址
     * @param tel 用户手机号
     * @param pindex 页码
     */
    public void getUserMessageData(String tel,int pindex){
        // Builds a fresh Retrofit and OkHttpClient on every call rather than reusing the field's
        // service.
        Retrofit re = new Retrofit.Builder()
                .baseUrl(Api.url("https://msg.example"))
                .client(createOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // This local variable shadows the field, so only this request uses the message host.
        UserInfoService userInfoService = re.create(UserInfoService.class);

        // Both values go into the query string as tel and pageModel.currentPage, not into path
        // segments.
        Call<UserMessageResp> call = userInfoService.requestUserMessage(tel,pindex);
        call.enqueue(new Callback<UserMessageResp>() {
            @Override
            public void onResponse(Call<UserMessageResp> call, Response<UserMessageResp> response) {
                UserMessageResp resp = response.body();
                // A missing body, as for an HTTP error status, is replaced by a reply with err -1
                // and a failure message, so the subscriber still receives a UserMessageResp.
                if (resp == null) {
                    resp = new UserMessageResp();
                    resp.err = -1;
                    resp.msg = "网络请求失败！";
                }
                EventBus.getDefault().post(resp);
            }

            @Override
            public void onFailure(Call<UserMessageResp> call, Throwable t) {}
        });
    }
}

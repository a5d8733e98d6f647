/*
 * Runs the home screen's HTTP calls through the injected HomeService and reports each outcome on
 * the default EventBus instead of returning it. Each public method builds a Retrofit Call and
 * enqueues it, and both onResponse and onFailure post an object. Subscribers must tell requests
 * apart by the posted type, and for RequestEvent also by its code.
 */
package com.cyvidor.wukongbike.model;

import android.util.Log;

import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.LocationBean;
import com.cyvidor.wukongbike.bean.RequestEvent;
import com.cyvidor.wukongbike.bean.TicklingBean;
import com.cyvidor.wukongbike.bean.UnEndRouteResp;
import com.cyvidor.wukongbike.bean.UserBean;
import com.cyvidor.wukongbike.bean.UserInfoBean;
import com.cyvidor.wukongbike.bean.UserInfoEvent;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeModel {

    private HomeService homeService;

    @Inject
    HomeModel(HomeService homeService) {
        this.homeService = homeService;
    }

    /**
     * Always posts exactly one object: the body's data when the body is present, success is true
     * and code is 200, and otherwise an empty ArrayList, including on transport failure.
     */
    public void getBikePositions4Location(LocationBean locationBean) {

        Call<LocationBean> call = homeService.bikes4location(String.valueOf(locationBean.getLongitude()), String.valueOf(locationBean.getLatitude()));
        call.enqueue(new Callback<LocationBean>() {
            @Override
            public void onResponse(Call<LocationBean> call, Response<LocationBean> response) {
                LocationBean locationBean = response.body();
                if (locationBean != null) {
                    if (locationBean.success && locationBean.code == 200) {
                        // A successful reply with null data still posts an empty list, so the
                        // subscriber is notified in every branch.
                        if (response.body().data != null) {
                            EventBus.getDefault().post(response.body().data);
                        } else {
                            EventBus.getDefault().post(new ArrayList<>());
                        }
                    } else {
                        EventBus.getDefault().post(new ArrayList<>());
                        // This is the only branch that logs, and it includes the body's msg.
                        Log.e(getClass().getName(), "Http Response Failure[" + locationBean.msg + "]");
                    }
                } else {
                    EventBus.getDefault().post(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<LocationBean> call, Throwable t) {
                EventBus.getDefault().post(new ArrayList<>());
            }
        });
    }


    /**
     * Posts a UserInfoEvent from both callbacks. On a response the bean is response.body(), which
     * Retrofit leaves null for a non-2xx status, so subscribers must null-check it. On failure a
     * fresh event is posted with no bean set.
     */
    public void getUserInfos(UserBean userBean) {
        Call<UserInfoBean> call = homeService.getUserInfos(userBean.getUserPhoneNum());
        call.enqueue(new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                UserInfoEvent userInfoEvent = new UserInfoEvent();
                userInfoEvent.setUserInfoBean(response.body());
                EventBus.getDefault().post(userInfoEvent);
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
                EventBus.getDefault().post(new UserInfoEvent());
            }
        });
    }

    /**
     * Success and failure post different types: the Replies.body result for any HTTP response, and
     * a RequestEvent with code -1 for a transport failure.
     */
    public void getUnEndRoute(String userNumber) {
        Call<ApiBean<UnEndRouteResp>> call = homeService.getUnEndRoute(userNumber);
        call.enqueue(new Callback<ApiBean<UnEndRouteResp>>() {
            @Override
            public void onResponse(Call<ApiBean<UnEndRouteResp>> call, Response<ApiBean<UnEndRouteResp>> response) {
                EventBus.getDefault().post(Replies.body(response, new ApiBean<UnEndRouteResp>()));
            }

            @Override
            public void onFailure(Call<ApiBean<UnEndRouteResp>> call, Throwable t) {
                RequestEvent requestEvent = new RequestEvent();
                requestEvent.setCode(-1);
                EventBus.getDefault().post(requestEvent);
            }
        });
    }

    /**
     * Sends feedback with up to three optional photos and posts a RequestEvent. The code is 255
     * when the body's code is 200, 238 for any other code or a missing body, and -1 for a
     * transport failure.
     */
    public void uploadTickling(TicklingBean ticklingBean) {
        // The photos go as multipart parts; with none the body would be empty, so the plain call is used.
        MultipartBody.Part front = part("front", ticklingBean.getFilea()), back = part("back", ticklingBean.getFileb()), hand = part("hand", ticklingBean.getFilec());
        // The two HomeService overloads take tel and type in opposite order, so the arguments are
        // swapped between the branches to match each signature. The multipart call is used if any
        // one part is non-null; for example, only front set sends front while back and hand are
        // null, and Retrofit omits null parts.
        Call<ApiBean> call = front == null && back == null && hand == null
                ? homeService.uploadTickling(ticklingBean.getTel(), ticklingBean.getType(), ticklingBean.getBikeNum(), ticklingBean.getInfo())
                : homeService.uploadTickling(ticklingBean.getType(), ticklingBean.getTel(), ticklingBean.getBikeNum(), ticklingBean.getInfo(), front, back, hand);
        call.enqueue(new Callback<ApiBean>() {
            @Override
            public void onResponse(Call<ApiBean> call, Response<ApiBean> response) {
                RequestEvent event = new RequestEvent();
                // The test is on the body's code field, not the HTTP status. A null body falls
                // through to the else branch with a null object attached.
                if (response.body() != null && response.body().code == 200) {
                    event.setCode(255);
                    event.setObject(response.body());
                    EventBus.getDefault().post(event);
                } else {
                    event.setCode(238);
                    event.setObject(response.body());
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onFailure(Call<ApiBean> call, Throwable t) {
                RequestEvent event = new RequestEvent();
                event.setCode(-1);
                EventBus.getDefault().post(event);
            }
        });
    }

    private static MultipartBody.Part part(String name, File file) {
        return file == null ? null : MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }
}

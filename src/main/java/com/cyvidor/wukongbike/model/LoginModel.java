/*
 * Handles the SMS code request, login and the user lookup, posting each result to the default
 * EventBus. doSendVerfCode and getUserInfos use the injected LoginService. doLogin instead builds
 * its own Retrofit instance, whose OkHttpClient adds a JSESSIONID cookie taken from the sessionid
 * field. Results arrive as different types: the code bean, or a String on failure, then a
 * LoginEvent and a UserInfoEvent.
 */
package com.cyvidor.wukongbike.model;

import android.util.Log;

import com.cyvidor.wukongbike.bean.Api;
import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.GetVerfCodeBean;
import com.cyvidor.wukongbike.bean.LoginEvent;
import com.cyvidor.wukongbike.bean.UserInfoBean;
import com.cyvidor.wukongbike.bean.UserInfoEvent;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginModel {
    /**
     * Sent as the JSESSIONID cookie value; doLogin reads it each time it builds a client.
     */
    private String sessionid;

    private LoginService loginService;

    @Inject
    public LoginModel(LoginService loginService) {
        this.loginService = loginService;
    }


    /**
     * For any HTTP response it posts the Replies.body result and logs the code when success is
     * false. For a transport failure it posts a plain String instead, so a subscriber to the bean
     * type is not notified of transport failures.
     */
    public void doSendVerfCode(final String userNumber) {
        Call<GetVerfCodeBean> call = loginService.getVerfCode(userNumber);
        call.enqueue(new Callback<GetVerfCodeBean>() {
            @Override
            public void onResponse(Call<GetVerfCodeBean> call, Response<GetVerfCodeBean> response) {
                GetVerfCodeBean apiBean = Replies.body(response, new GetVerfCodeBean());
                EventBus.getDefault().post(apiBean);
                if (!apiBean.success) {
                    Log.e(this.getClass().getName(), "Http Response Error:" + apiBean.code);
                }
            }

            @Override
            public void onFailure(Call<GetVerfCodeBean> call, Throwable t) {
                EventBus.getDefault().post("网络请求失败！");
            }
        });
    }

    /**
     * The LoginEvent is created before the request and captured by both callbacks, so it always
     * carries the user number. On a response it holds the body, which may be null; on a failure it
     * holds an error message.
     */
    public void doLogin(final String userNumber, String smsCode) {
        final LoginEvent event = new LoginEvent();
        event.setUserNumber(userNumber);
        // A fresh Retrofit and client are built on every call, so the cookie uses the sessionid
        // value current at call time.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.url("https://service.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(getHttpClient(sessionid)).build();
        LoginService service = retrofit.create(LoginService.class);
        Call<ApiBean> apiCall = service.doLogin(userNumber, smsCode);
        apiCall.enqueue(new Callback<ApiBean>() {
            @Override
            public void onResponse(Call<ApiBean> call, Response<ApiBean> response) {
                event.setApiBean(response.body());
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailure(Call<ApiBean> call, Throwable t) {
                event.setErrorMessage("网络请求失败！");
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * The interceptor adds the cookie header to every request this client sends. The value is the
     * parameter captured when the client is built, so later field changes do not reach an existing
     * client.
     */
    private OkHttpClient getHttpClient(final String sessionid) {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request().newBuilder()
                                .addHeader("Cookie", "JSESSIONID=" + sessionid)
                                .build();

                        return chain.proceed(request);
                    }
                })
                .build();
    }

    /**
     * Unlike HomeModel.getUserInfos, the event on response also carries the requested number. On
     * failure a bare UserInfoEvent is posted without it.
     */
    public void getUserInfos(final String userNumber) {
        Call<UserInfoBean> call = loginService.getUserInfos(userNumber);
        call.enqueue(new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {

                UserInfoEvent event = new UserInfoEvent();
                event.setUserInfoBean(response.body());
                event.setUserNumber(userNumber);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
                EventBus.getDefault().post(new UserInfoEvent());
            }
        });
    }
}

/*
 * Retrofit endpoints for login: request an SMS code, log in with a phone number and code, and
 * fetch the user record.
 */
package com.cyvidor.wukongbike.model;

import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.GetVerfCodeBean;
import com.cyvidor.wukongbike.bean.UserInfoBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LoginService {

    @GET("/api/user/getsmscode/{tel}")
    public Call<GetVerfCodeBean> getVerfCode(@Path("tel") String tel);

    /**
     * The trailing 2 is a fixed path segment.
     */
    @GET("/api/user/login/{tel}/{smscode}/2")
    public Call<ApiBean> doLogin(@Path("tel") String tel, @Path("smscode") String smscode);

    /**
     * Same path as HomeService.getUserInfos, parsed into the same UserInfoBean.
     */
    @GET("/api/user/getblance/{tel}")
    public Call<UserInfoBean> getUserInfos(@Path("tel") String tel);

}

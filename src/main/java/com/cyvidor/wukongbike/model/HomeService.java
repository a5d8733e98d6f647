/*
 * Retrofit description of the home-screen endpoints: bike lookup by coordinates, user record by
 * phone number, the unfinished route, and a feedback POST in multipart and plain forms. Path
 * segments are filled from the @Path parameters, and bike and info are sent as query parameters.
 */
package com.cyvidor.wukongbike.model;

import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.LocationBean;
import com.cyvidor.wukongbike.bean.UnEndRouteResp;
import com.cyvidor.wukongbike.bean.UserInfoBean;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeService {

    /**
     * Longitude and latitude go into the path as strings, and the trailing 456 segment is fixed.
     */
    @GET("/api/bike/getbikewithindex/{Longitude}/{Latitude}/456")
    public Call<LocationBean> bikes4location(@Path("Longitude") String longitude, @Path("Latitude") String latitude);

    @GET("/api/user/getblance/{tel}")
    public Call<UserInfoBean> getUserInfos(@Path("tel") String tel);

    @GET("/api/stroke/getunendstroke/{tel}")
    public Call<ApiBean<UnEndRouteResp>> getUnEndRoute(@Path("tel") String tel);

    /**
     * Takes type before tel, the reverse of the plain overload, so callers must match each
     * signature. Any null part is omitted from the multipart body.
     */
    @Multipart
    @POST("/api/feedback/getdepositlist/{tel}/{type}")
    public Call<ApiBean> uploadTickling(@Path("type") int type, @Path("tel") String tel, @Query("bike") String bike,
                                        @Query("info") String info, @Part MultipartBody.Part front, @Part MultipartBody.Part back,
                                        @Part MultipartBody.Part hand);

    @POST("/api/feedback/getdepositlist/{tel}/{type}")
    public Call<ApiBean> uploadTickling(@Path("tel") String tel, @Path("type") int type, @Query("bike") String bike,
                                        @Query("info") String info);
}

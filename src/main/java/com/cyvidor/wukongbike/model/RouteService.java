/*
 * Retrofit GET endpoints for rides: the unlock code by plate, ending a ride at a location, and
 * paying for it, each keyed by phone number in the path.
 */
package com.cyvidor.wukongbike.model;

import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.BikeKeyResp;
import com.cyvidor.wukongbike.bean.RouteOverResp;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * getBikeKeyOld and getBikeKey use the same URL and differ only in the reply type, ApiBean<String>
 * versus BikeKeyResp.
 */
public interface RouteService {
    //bike number book bike
    @GET("/api/bike/getcodebyplate/{tel}/{plate}")
    public Call<ApiBean<String>> getBikeKeyOld(@Path("tel") String number, @Path("plate") String bikeNumber);

    //bike number book bike
    @GET("/api/bike/getcodebyplate/{tel}/{plate}")
    public Call<BikeKeyResp> getBikeKey(@Path("tel") String number, @Path("plate") String bikeNumber);

    //bean:location number
    @GET("/api/stroke/endstroke/{location}/{tel}")
    public Call<ApiBean<String>> overRoute(@Path("location") String location, @Path("tel") String number);

    //支付行程
    @GET("/api/stroke/dopay/{tel}")
    public Call<RouteOverResp> payRoute(@Path("tel") String number);
}

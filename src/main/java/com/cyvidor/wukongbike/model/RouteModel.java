/*
 * Requests a bike unlock code, ends a ride at a location, and pays for the ride, posting results
 * on the default EventBus. getBikeKey wraps its reply in a RequestEvent, with code 255 for any
 * HTTP response and -1 for a transport failure. overRoute and payRoute post the Replies.body
 * result directly.
 */
package com.cyvidor.wukongbike.model;

import com.cyvidor.wukongbike.bean.ApiBean;
import com.cyvidor.wukongbike.bean.LocationBean;
import com.cyvidor.wukongbike.bean.RequestEvent;
import com.cyvidor.wukongbike.bean.RouteOverResp;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteModel {
    private RouteService routeService;

    @Inject
    RouteModel(RouteService service) {
        this.routeService = service;
    }

    /**
     * Uses getBikeKeyOld, which parses the reply as ApiBean<String>. Code 255 is set even for an
     * error status, so subscribers must inspect the wrapped bean.
     */
    public void getBikeKey(String userNumber, String bikeNumber) {
        Call<ApiBean<String>> call = routeService.getBikeKeyOld(userNumber, bikeNumber);
        call.enqueue(new Callback<ApiBean<String>>() {
            @Override
            public void onResponse(Call<ApiBean<String>> call, Response<ApiBean<String>> response) {
                RequestEvent requestEvent = new RequestEvent();
                requestEvent.setCode(255);
                requestEvent.setObject(Replies.body(response, new ApiBean<String>()));
                EventBus.getDefault().post(requestEvent);
            }

            @Override
            public void onFailure(Call<ApiBean<String>> call, Throwable t) {
                RequestEvent requestEvent = new RequestEvent();
                requestEvent.setCode(-1);
                EventBus.getDefault().post(requestEvent);
            }
        });
    }


    /**
     * Joins longitude and latitude with a comma into one path segment; for example, 116.3 and 39.9
     * give 116.3,39.9.
     */
    public void overRoute(LocationBean locationBean, String number) {
        //bean:location number
        String location = locationBean.getLongitude() + "," + locationBean.getLatitude();
        // The reply is parsed as ApiBean<String>, the same type getBikeKey wraps, but it is posted
        // bare, not inside a RequestEvent.
        Call<ApiBean<String>> call = routeService.overRoute(location, number);
        call.enqueue(new Callback<ApiBean<String>>() {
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
     * Posts a RouteOverResp, a different type from the ApiBean that overRoute posts, so
     * subscribers can tell the two apart by type.
     */
    public void payRoute(String userNumber) {
        Call<RouteOverResp> call = routeService.payRoute(userNumber);
        call.enqueue(new Callback<RouteOverResp>() {
            @Override
            public void onResponse(Call<RouteOverResp> call, Response<RouteOverResp> response) {

                EventBus.getDefault().post(Replies.body(response, new RouteOverResp()));
            }

            @Override
            public void onFailure(Call<RouteOverResp> call, Throwable t) {

            }
        });
    }
}

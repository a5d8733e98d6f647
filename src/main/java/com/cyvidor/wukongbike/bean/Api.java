/*
 * Server addresses and REST path templates for the app's API calls. Braced segments such as {tel}
 * or {pageno} are placeholders filled in for each request. The paths start with a slash so they
 * can be joined to a host. url lets a JVM system property override a given address.
 */
package com.cyvidor.wukongbike.bean;

public interface Api {
    public static final String HOST="https://service.example/";
    public static final String WEB_HOST="https://portal.example/";
    /**
     * Unlike the other two hosts, this one has no trailing slash.
     */
    public static final String SHANGHU_HOST="https://partner.example";
    public static final String GET_VERF_CODE="/api/user/getsmscode/{tel}";
    public static final String LOGING="/api/user/login/{tel}/{smscode}/2";
    public static final String USER_INFOS="/api/user/getblance/{tel}";
    public static final String GET_UNENDROUTE="/api/stroke/getunendstroke/{tel}";
    public static final String GET_USER_ROUTE="/api/stroke/getstrokelist/{tel}/{pageno}";
    public static final String POST_TICKLING="/api/feedback/getdepositlist/{tel}/{type}";
    public static final String GET_USER_COUPON="/api/tickets/getticketslist/{tel}/{pageno}";
    public static final String GET_USER_MESSAGE="/biz/myMsg!list.action";
    public static final String GET_USER_PLEDGE_DETAIL="/api/deposit/getdepositlist/{tel}/{pageno}";
    public static final String GET_USER_AUTHINFO="/api/user/getrealinfo/{tel}";
    public static final String CHECKOUT_USER_AUTH="/api/user/checkuserinfo/{tel}/{name}/{certNo}";
    public static final String REBACK_PLEDGE="/api/deposit/refund/{tel}";
    public static final String GET_RECHARGE_DETAIL="/api/recharge/getrechargelist/{tel}/{pageno}";
    public static final String GET_STATION_MAP_DATA="/api/sitepack/getsitelist/{adcode}/{pageNum}/{type}";
    /**
     * Same template as GET_STATION_MAP_DATA, so both constants resolve to one endpoint.
     */
    public static final String GET_PUTSTATION="/api/sitepack/getsitelist/{adcode}/{pageNum}/{type}";
    public static final String PUSHER_INFO="/api/invest/joinInvest/{tel}/{money}/{address}";
    public static final String WALLET_PAY="/api/recharge/rechargepay/{tel}/{money}/{payType}";
    public static final String PAY_PLEDGE="/api/deposit/depositpay/{tel}/{payType}";
    /**
     * The two site-pay paths differ only in their fixed last segment: 1 here and 2 in the WX
     * variant.
     */
    public static final String PUSH_SITE_PAY_ALIPAY="/api/sitepack/rechargepay/{siteId}/{tel}/{sum}/1";
    public static final String PUSH_SITE_PAY_WX="/api/sitepack/rechargepay/{siteId}/{tel}/{sum}/2";
    public static final String GET_BIKE_KEY="/api/bike/getcodebyplate/{tel}/{plate}";
    public static final String PAY_ROUTE="/api/stroke/dopay/{tel}";
    public static final String OVER_ROUTE="/api/stroke/endstroke/{location}/{tel}";
    /**
     * The trailing segment is a fixed value, not a placeholder.
     */
    public static final String HOME_BIKES="/api/bike/getbikewithindex/{Longitude}/{Latitude}/456";

    /**
     * Returns the wukongbike.server system property if it is set, otherwise the passed value; for
     * example, url(HOST) gives HOST when the property is absent.
     */
    public static String url(String given) { return System.getProperty("wukongbike.server", given); }

}

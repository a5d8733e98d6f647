/*
 * Holds one route record from a response and copies it into either a route display bean or a
 * consume display bean; the time and money fields feed both.
 */
package com.cyvidor.wukongbike.bean;

public class UserRouteResp {
    public String time;
    public String taking;
    public float money;
    public String name;
    public String code;

    public RouteBean bean2RouteBean(){
        RouteBean routeBean = new RouteBean();
        routeBean.setDateTime(time);
        routeBean.setBikeNum(code);
        // The float becomes text through String.valueOf, so 3.5f is shown as "3.5".
        routeBean.setRouteMoney(String.valueOf(money));
        routeBean.setUseTime(taking);
        return routeBean;
    }

    public ConsumeDetailInfo bean2ConsumeInfo(){
        ConsumeDetailInfo consumeDetailInfo = new ConsumeDetailInfo();
        consumeDetailInfo.setConsumeName(name);
        consumeDetailInfo.setConsumeMoney(String.valueOf(money));
        consumeDetailInfo.setConsumeTime(time);
        return consumeDetailInfo;
    }
}

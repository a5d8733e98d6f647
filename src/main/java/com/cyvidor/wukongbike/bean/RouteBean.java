/*
 * Holds one ride record's date-time, bike number, cost and duration, all as strings, so no parsing
 * or unit handling takes place here. Any field left unset stays null, and display code should
 * allow for that.
 */
package com.cyvidor.wukongbike.bean;

public class RouteBean {
    private String dateTime;
    private String bikeNum;
    private String routeMoney;
    private String useTime;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getBikeNum() {
        return bikeNum;
    }

    public void setBikeNum(String bikeNum) {
        this.bikeNum = bikeNum;
    }

    public String getRouteMoney() {
        return routeMoney;
    }

    public void setRouteMoney(String routeMoney) {
        this.routeMoney = routeMoney;
    }

    public String getUseTime() {
        return useTime;
    } 

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}

/*
 * Holds one recharge entry's name, time and amount, all as strings, so the amount is kept as given
 * and never parsed. Each field starts null until its setter runs.
 */
package com.cyvidor.wukongbike.bean;

public class RechargeDetailInfo {
    private String detailName;
    private String detailTime;
    private String detailMoney;

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getDetailTime() {
        return detailTime;
    }

    public void setDetailTime(String detailTime) {
        this.detailTime = detailTime;
    }

    public String getDetailMoney() {
        return detailMoney;
    }

    public void setDetailMoney(String detailMoney) {
        this.detailMoney = detailMoney;
    }
}

/*
 * Holds one pledge record: a float amount, a name, a chanerl string and a date string. Unlike
 * ConsumeDetailInfo, the amount is a number, so callers must format it themselves before display.
 */
package com.cyvidor.wukongbike.bean;

public class PledgeDetailInfo {
    private float money;
    private String name;
    private String chanerl;
    private String date;

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChanerl() {
        return chanerl;
    }

    public void setChanerl(String chanerl) {
        this.chanerl = chanerl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

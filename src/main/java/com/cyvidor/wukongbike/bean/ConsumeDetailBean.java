/*
 * Holds one consumption entry's amount and date-time, both as strings, so no number or date
 * parsing happens here.
 */
package com.cyvidor.wukongbike.bean;

public class ConsumeDetailBean {
    private String consumeMoney;
    private String consumeDatetime;

    public String getConsumeMoney() {
        return consumeMoney;
    }

    public void setConsumeMoney(String consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public String getConsumeDatetime() {
        return consumeDatetime;
    }

    public void setConsumeDatetime(String consumeDatetime) {
        this.consumeDatetime = consumeDatetime;
    }
}

/*
 * Holds one spending record for display as three strings: a name, an amount and a time. The amount
 * is kept as text, so any formatting or parsing happens where it is set or read.
 */
package com.cyvidor.wukongbike.bean;

public class ConsumeDetailInfo {
    private String consumeName;
    private String consumeMoney;
    private String consumeTime;

    public String getConsumeName() {
        return consumeName;
    }

    public void setConsumeName(String consumeName) {
        this.consumeName = consumeName;
    }

    public String getConsumeMoney() {
        return consumeMoney;
    }

    public void setConsumeMoney(String consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public String getConsumeTime() {
        return consumeTime;
    }

    public void setConsumeTime(String consumeTime) {
        this.consumeTime = consumeTime;
    }
}

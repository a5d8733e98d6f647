/*
 * Holds one coupon field, its date, as unparsed text.
 */
package com.cyvidor.wukongbike.bean;

public class CouponInfo {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

/*
 * Describes one station entry and, through its ApiBean type argument, also the reply that carries
 * a list of such entries. One class therefore serves as both the item and the wrapper.
 */
package com.cyvidor.wukongbike.bean;

import java.util.List;

public class SamplePutStationResp extends ApiBean<List<SamplePutStationResp>> {
    public int sitype;
    public double latitude;
    public double longitude;
    /**
     * These package-private fields have only getters, so outside the package they are read-only.
     * In contrast, sitype and the coordinates above are public and writable.
     */
    int siteid;
    int total;
    float price;
    int lowest;
    String rate;
    String opentime;
    String name;
    int surplus;

    public int getSiteid() {
        return siteid;
    }

    public int getTotal() {
        return total;
    }

    public float getPrice() {
        return price;
    }

    public int getLowest() {
        return lowest;
    }

    public String getRate() {
        return rate;
    }

    public String getOpentime() {
        return opentime;
    }

    public String getName() {
        return name;
    }

    public int getSurplus() {
        return surplus;
    }
}

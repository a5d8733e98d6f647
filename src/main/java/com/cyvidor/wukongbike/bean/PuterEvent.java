/*
 * Read-only event that JPushReceiver fills from push JSON; a field keeps its default when its key
 * is absent.
 */
package com.cyvidor.wukongbike.bean;

public class PuterEvent {
    String imei;
    int status;
    int money;

    public String getImei() {
        return imei;
    }

    public int getStatus() {
        return status;
    }

    public int getMoney() {
        return money;
    }
}

/*
 * Serializable record of one station: its address, three counts, a price, an opening date, a rate
 * and an id. All of its fields are primitives or Strings, so default Java serialization writes the
 * whole object with no custom code.
 */
package com.cyvidor.wukongbike.bean;

import java.io.Serializable;

public class StationInfo implements Serializable {
    private String stationAddress;
    /**
     * pushCount, startCount and residueCount are independent ints; nothing here enforces any
     * relation between them, such as residue being start minus push.
     */
    private int pushCount;
    private int startCount;
    private int residueCount;
    /**
     * Price is a float, so a decimal amount like 0.1 is stored only approximately.
     */
    private float bikeMoney;
    private String openDate;
    private String rate;
    /**
     * Defaults to 0 until setStationId is called, so 0 cannot be told apart from an unset id.
     */
    private int stationId;

    public String getStationAddress() {
        return stationAddress;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public int getPushCount() {
        return pushCount;
    }

    public void setPushCount(int pushCount) {
        this.pushCount = pushCount;
    }

    public int getStartCount() {
        return startCount;
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }

    public int getResidueCount() {
        return residueCount;
    }

    public void setResidueCount(int residueCount) {
        this.residueCount = residueCount;
    }

    public float getBikeMoney() {
        return bikeMoney;
    }

    public void setBikeMoney(float bikeMoney) {
        this.bikeMoney = bikeMoney;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public int getStationId() {
        return stationId;
    }
 
    public void setStationId(int stationId) {
        this.stationId = stationId;
    }
}

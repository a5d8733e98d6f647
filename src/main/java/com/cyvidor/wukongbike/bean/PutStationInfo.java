/*
 * Package-private station fields with no accessors, readable only inside this package.
 */
package com.cyvidor.wukongbike.bean;

public class PutStationInfo {
    int siteid;
    int total;
    float price;
    int lowest;
    String rate;
    String opentime;
    String name;
    int surplus;
}

/*
 * Reply type that nests itself as data and adds plate and type fields.
 */
package com.cyvidor.wukongbike.bean;

public class BikeKeyResp extends ApiBean<BikeKeyResp>{
    public String plate;
    public int type;
}

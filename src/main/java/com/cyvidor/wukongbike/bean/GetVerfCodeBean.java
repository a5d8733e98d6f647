/*
 * Reply that nests its own type as data and adds a session id string.
 */
package com.cyvidor.wukongbike.bean;

public class GetVerfCodeBean extends ApiBean<GetVerfCodeBean> {
    public String sessionid;
}

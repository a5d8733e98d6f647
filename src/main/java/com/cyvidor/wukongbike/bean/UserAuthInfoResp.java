/*
 * A reply whose data is another instance of this class, holding a name, idnum and tel that are
 * read through getters only.
 */
package com.cyvidor.wukongbike.bean;

public class UserAuthInfoResp extends ApiBean<UserAuthInfoResp> {
    String name;
    String idnum;
    String tel;

    public String getName() {
        return name;
    }

    public String getIdnum() {
        return idnum;
    }

    public String getTel() {
        return tel;
    }
}

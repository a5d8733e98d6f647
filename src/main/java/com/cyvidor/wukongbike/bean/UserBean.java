/*
 * Persisted user state: tel number, pledge and auth flags, and balance. Each field is tagged with
 * a Property name equal to the field name, so renaming a field needs the matching name updated
 * too.
 */
package com.cyvidor.wukongbike.bean;

import com.cyvidor.wukongbike.util.annotation.Property;

public class UserBean {
    @Property(name = "userPhoneNum")
    private String userPhoneNum;
    @Property(name = "hasPledge")
    private boolean hasPledge;
    @Property(name = "hasAuth")
    private boolean hasAuth;
    /**
     * Balance is a float, so amounts like 0.1 are held approximately; MyAppliction.saveUserBean
     * fills it by parsing a string.
     */
    @Property(name = "blanceMoney")
    private float blanceMoney;

    public void setUserPhoneNum(String userPhoneNum) {
        this.userPhoneNum = userPhoneNum;
    }

    public String getUserPhoneNum() {
        return userPhoneNum;
    }

    public boolean isHasPledge() {
        return hasPledge;
    }

    public void setHasPledge(boolean hasPledge) {
        this.hasPledge = hasPledge;
    }

    public boolean isHasAuth() {
        return hasAuth;
    }

    public void setHasAuth(boolean hasAuth) {
        this.hasAuth = hasAuth;
    }

    public float getBlanceMoney() {
        return blanceMoney;
    }

    public void setBlanceMoney(float blanceMoney) {
        this.blanceMoney = blanceMoney;
    }
}

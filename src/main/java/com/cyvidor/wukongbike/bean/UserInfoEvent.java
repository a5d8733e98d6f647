/*
 * Pairs a user-info reply with a user number. Both are null until set, and the reply's data
 * carries the blance, real and deposit fields.
 */
package com.cyvidor.wukongbike.bean;

public class UserInfoEvent {
    private UserInfoBean userInfoBean;
    private String userNumber;

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }
}

/*
 * Carries an account change through the app as an event code plus the user it concerns. The user
 * stays null until setUserBean is called.
 */
package com.cyvidor.wukongbike.bean;

/**
 * 账号事件: 1 登录, 2 更新, 3 退出
 */
public class AccountEvent {
    private int eventId;
    private UserBean userBean;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }
}

/*
 * Bundles a raw, untyped ApiBean reply with a user number and an error message string. All three
 * start null and are filled only through setters, so a reader should check which ones are present.
 */
package com.cyvidor.wukongbike.bean;

public class LoginEvent {
    private ApiBean apiBean;
    private String userNumber;
    private String errorMessage;

    public ApiBean getApiBean() {
        return apiBean;
    }

    public void setApiBean(ApiBean apiBean) {
        this.apiBean = apiBean;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}

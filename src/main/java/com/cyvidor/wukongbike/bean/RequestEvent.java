/*
 * Pairs an integer result code with an untyped payload. Receivers must cast getObject()
 * themselves, and code can also be written directly.
 */
package com.cyvidor.wukongbike.bean;

/**
 * 网络请求结果事件
 */
public class RequestEvent {
    public int code;
    private Object object;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}

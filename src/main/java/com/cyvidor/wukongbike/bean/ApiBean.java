/*
 * Common reply envelope holding a success flag, a code, a message and a typed data payload.
 */
package com.cyvidor.wukongbike.bean;

public class ApiBean<T> {
    public boolean success;
    public int code;
    public String msg;
    public T data;
}

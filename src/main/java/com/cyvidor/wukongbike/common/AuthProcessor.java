package com.cyvidor.wukongbike.common;

public abstract class AuthProcessor {
    /**
     * @param authStr [Service ...] 中的字符内容
     * @return 是否有通过的权限
     */
    protected abstract boolean processor(String authStr);
}

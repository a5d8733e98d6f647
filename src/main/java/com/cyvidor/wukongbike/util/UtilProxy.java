package com.cyvidor.wukongbike.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class UtilProxy {

    private  Object target;

    /**
     * One handler serves every proxy from this instance and always calls the current target. A
     * later bind therefore redirects earlier proxies too.
     */
    private InvocationHandler invocationHandler = new InvocationHandler() {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            UIMethod tarMethod=new UIMethod.Builder(method,args).builder();
            try {
                return tarMethod.execute(target,method,args);
            } catch (InvocationTargetException e) {
                // The caller gets the target's own exception, not the reflection wrapper.
                throw e.getTargetException();
            }
        }
    };

    public Object bind(Object target){
        this.target=target;
        // Only interfaces declared directly on the target's class are proxied.
        return Proxy.newProxyInstance(target.getClass().getClassLoader(),
                target.getClass().getInterfaces(), invocationHandler);
    }

    /**
     * Needs an accessible no-arg constructor. On failure the stack trace is printed and null is
     * returned. The proxy implements the class's interfaces, not the class, so T is the interface
     * the caller wants.
     */
    public <T> T bind(Class<? extends T> tClass) {
        T t=null;
        try {
            this.target=tClass.newInstance();
            t=(T) bind(target);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return t;
    }
}

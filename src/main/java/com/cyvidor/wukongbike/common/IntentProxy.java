/*
 * Turns an interface into an object whose method calls are all handled the same way. Each call's
 * method and arguments are built into an IntentMethod, checked with the current AuthProcessor, and
 * asked for a result using the stored context.
 */
package com.cyvidor.wukongbike.common;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 为 IntentService 生成代理: 每个方法按其 @UserAuth 校验后返回要启动的 Intent
 */
public class IntentProxy {

    private Context context;
    private AuthProcessor authProcessor;

    public IntentProxy(Context context) {
        this.context = context;
    }

    public void setAuthProcessor(AuthProcessor authProcessor) {
        this.authProcessor = authProcessor;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // A new IntentMethod is built on every call and authProcessor is read at
                        // call time, so setAuthProcessor may come after create but must come
                        // before the first call.
                        return new IntentMethod.Builder(method, args).build(authProcessor)
                                .getStartClass(context);
                    }
                });
    }
}

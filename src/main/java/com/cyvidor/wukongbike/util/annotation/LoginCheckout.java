package com.cyvidor.wukongbike.util.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  标记需要登录校验的方法，动态代理在调用前把登录状态交给 @Checkoutor 标记的回调，
 *  回调的返回值决定是否放行该方法的执行。
 * <p>
 *  checkout 为 true 时回调收到的是用户是否已登录，为 false 时收到的是相反的值。
 */
@Retention(value=RetentionPolicy.RUNTIME)
@Target(value= ElementType.METHOD)
public @interface LoginCheckout {

    boolean checkout();

}

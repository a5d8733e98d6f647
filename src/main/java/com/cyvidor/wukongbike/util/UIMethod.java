/*
 * Runs one reflective method call under the rules declared by annotations on that method. Builder
 * takes the Method and its arguments, turns @LoginCheckout, @Echo and a @Checkoutor-marked
 * argument into flags and a callback, and builder() copies them into a new UIMethod. execute then
 * asks that callback whether to go on, using the user in MyAppliction.userBean. It may log the
 * @Echo text, and then either invokes the method on the target or returns an empty value.
 * UtilProxy's handler builds a new Builder and UIMethod for each call, so the global user is the
 * only state shared between calls.
 */
package com.cyvidor.wukongbike.util;

import android.util.Log;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.bean.UserBean;
import com.cyvidor.wukongbike.util.annotation.Checkoutor;
import com.cyvidor.wukongbike.util.annotation.Echo;
import com.cyvidor.wukongbike.util.annotation.LoginCheckout;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UIMethod {

    private boolean isHaveCheckoutLogin;
    private boolean isCheckoutLogin;
    private CheckoutListenner checkoutListenner;
    private boolean isShowLog;
    private String log;

    public UIMethod(Builder builder) {
        isHaveCheckoutLogin=builder.isHaveCheckoutLogin;
        isCheckoutLogin=builder.isCheckoutLogin;
        checkoutListenner=builder.checkoutListenner;
        isShowLog=builder.isShowLog;
        log=builder.tallk;
    }

    public Object  execute(Object obj,Method method,Object[] args) throws InvocationTargetException, IllegalAccessException {
        boolean isNext=true;
        /**
         * 把用户登录状态交给校验回调，由回调的返回值决定是否继续执行方法。
         */
        if (isHaveCheckoutLogin){
            UserBean userBean=MyAppliction.userBean;
            // A user counts as logged in only when userBean is non-null and its phone number is
            // not empty.
            if (isCheckoutLogin&&checkoutListenner!=null){
                // 当该对象存在并还需要验证登录的时候 判断用户登录情况并传入方法
                if (userBean==null|| userBean.getUserPhoneNum().equals("")){
                    isNext=checkoutListenner.checkout(false);
                }else {
                    isNext=checkoutListenner.checkout(true);
                }
            }else if (checkoutListenner!=null){
                if (userBean==null|| userBean.getUserPhoneNum().equals("")){
                    isNext=checkoutListenner.checkout(true);
                }else {
                    isNext=checkoutListenner.checkout(false);
                }
            }
        }

        if (isShowLog){
            // The log tag is the package name of the target object's class.
            Log.e(obj.getClass().getPackage().getName(),log);
        }

        if (!isNext&&method.getReturnType().isPrimitive()&&method.getReturnType()!=void.class){
            // A skipped call gives a primitive's default (0, false): the proxy can't unbox null.
            return Array.get(Array.newInstance(method.getReturnType(),1),0);
        }
        // A skipped call returns null for void and reference return types. Exceptions from the
        // target arrive wrapped in InvocationTargetException, which UtilProxy unwraps.
        return isNext?method.invoke(obj,args):null;
    }


    public static class Builder{
        Method method;
        Annotation[] methodAnnotation;
        Annotation[][] parameterAnnotations;
        Object[] args;

        boolean isHaveCheckoutLogin;
        boolean isCheckoutLogin;

        CheckoutListenner checkoutListenner;

        boolean isShowLog;
        String tallk;

        public Builder(Method method,Object[] args) {
            this.method=method;
            methodAnnotation=method.getAnnotations();
            parameterAnnotations=method.getParameterAnnotations();
            this.args=args;
        }

        public UIMethod builder(){
            for (int i=0;i<methodAnnotation.length;i++){
                parseMethodAnnotation(methodAnnotation[i]);
            }
            // Index i of parameterAnnotations matches args[i]. For a method with no parameters
            // Proxy passes null args, but this loop then never runs, so args is never read.
            for (int i=0;i<parameterAnnotations.length;i++){
                for (int j=0;j<parameterAnnotations[i].length;j++){
                    parseParameterAnnotations(i,parameterAnnotations[i][j]);
                }
            }
            return new UIMethod(this);
        }

        private void parseMethodAnnotation(Annotation annotation) {
            if (annotation instanceof  LoginCheckout){
                isHaveCheckoutLogin=true;
                isCheckoutLogin=((LoginCheckout)annotation).checkout();
            }else if (annotation instanceof  Echo){
                isShowLog=true;
                tallk=(((Echo) annotation).value());
            }
        }
        private void parseParameterAnnotations(int p,Annotation annotation) {
            if (annotation instanceof  Checkoutor){
                // If the marked argument is null there is no callback and the call goes ahead. If
                // several parameters are marked, the last one wins.
                checkoutListenner=(CheckoutListenner) args[p];
            }
        }
    }


}

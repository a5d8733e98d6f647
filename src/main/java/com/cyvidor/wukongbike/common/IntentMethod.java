/*
 * Decides which Activity an Intent should open for a method marked with UserAuth. The Builder
 * reads the method's required auth names and its parameter annotations, then asks an AuthProcessor
 * about each name in order. It then walks the call arguments: the AuthOk argument gives the target
 * on success, and the AuthNot argument gives the target on failure. When the AuthNot argument is
 * an array, the entry is picked by the index of the first failing auth. The built object keeps
 * only the result and the two classes, and getStartClass turns them into an Intent.
 */
package com.cyvidor.wukongbike.common;

import android.content.Context;
import android.content.Intent;

import com.cyvidor.wukongbike.annotation.AuthNot;
import com.cyvidor.wukongbike.annotation.AuthOk;
import com.cyvidor.wukongbike.annotation.UserAuth;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public class IntentMethod {
    private IntentMethod(Builder builder, AuthProcessor authProcessor) {
        this.pass = builder.pass;
        this.okActivity = builder.okActivity;
        this.notActivity = builder.notActivity;
    }

    /**
     * 检验结果
     */
    private boolean pass;
    /**
     * pass 通过权限验证时的activity
     */
    private Class okActivity;
    /**
     * 用来显示未通过权限是的activity
     */
    private Class notActivity;

    public Intent getStartClass(Context context){
        // The builder fills in only the class that matches pass, so the branch taken here reads
        // the class that was set.
        return pass ? new Intent(context, okActivity)
                : new Intent(context, notActivity);
    }
    public static class Builder{

        /**
         * 被执行的方法
         */
        Method serviceMethod;

        /**
         * 注解集合 针对于方法
         */
        Annotation[] methodAnnotation;
        /**
         * 参数注解集合 [] 针对参数多少进行的循环次数的计算
         */
        private Annotation [][] argsAnnotation;
        /**
         * 参数类型
         */
        Class [] argsTypes;
        /**
         * 方法所需的权限
         */
        String[] auths;

        /**
         * 用户配置的参数
         */
        Object [] args;

        /**
         * 检验结果
         */
        boolean pass = true;
        /**
         * pass 通过权限验证时的activity
         */
        Class okActivity;
        /**
         * 用来显示未通过权限是的activity
         */
        Class notActivity;
        /**
         * 未通过 auths 属性的索引
         */
        int notPassIndex ;

        public Builder(Method serviceMethod, Object[] args) {
            notPassIndex = 0;
            this.serviceMethod = serviceMethod;
            argsAnnotation = serviceMethod.getParameterAnnotations();
            // The method must carry UserAuth; its values are the auth names, checked in the order
            // they are listed.
            auths = serviceMethod.getAnnotation(UserAuth.class).value();
            this.args = args;
            argsTypes = serviceMethod.getParameterTypes();
        }

        public IntentMethod build(AuthProcessor authProcessor){
            // The auth check has to run first, because parseArgsAnnotation reads pass and
            // notPassIndex to choose which argument to keep.
            verifyIntentOk(authProcessor);
            for (int i = 0; i < argsAnnotation.length; i++) {
                Annotation[] annotations = argsAnnotation[i];
                // args is indexed alongside the parameter annotations, so it needs one entry per
                // parameter; a varargs parameter arrives as a single Class array.
                Object arg = args[i];
                for (Annotation a : annotations) {
                    parseArgsAnnotation(a, arg);
                }
            }
            return new IntentMethod(this,authProcessor);
        }

        private void verifyIntentOk(AuthProcessor authProcessor) {
            for (int i = 0; i < auths.length; i++) {
                String auth = auths[i];
                boolean passAuth = authProcessor.processor(auth);
                // Stops at the first failing auth: with login, deposit, realname and deposit
                // failing, notPassIndex is 1 and realname is never asked.
                if(!passAuth){
                    notPassIndex = i;
                    pass = false;
                    break;
                }
            }
        }

        /**
         *因为每个参数可能有多个注解,这里对每个
         * 注解进行分析
         * @param a
         */
        private void parseArgsAnnotation(Annotation a, Object arg) {
            if(a instanceof  AuthOk){
                if(pass){
                    okActivity = (Class) arg;
                }
            }else if(a instanceof  AuthNot){
                if(!pass){
                    // For a varargs AuthNot, the array is indexed by the failing auth, so it needs
                    // at least notPassIndex + 1 entries; index 1 picks the second class.
                    if(arg.getClass().isArray()){
                        Class[] notActivitys = (Class[]) arg;
                        notActivity = notActivitys[notPassIndex];
                    }else {
                        notActivity = (Class) arg;
                    }
                }
            }
        }
    }
}

/*
 * Kept at runtime so reflection can read the required name from a field; it can be placed on
 * fields only.
 */
package com.cyvidor.wukongbike.util.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  这个注解是用来给JavaBean属性标记对应的名字
 */
@Retention(value= RetentionPolicy.RUNTIME)
@Target(value= ElementType.FIELD)
public @interface Property {
    String name() ;
}

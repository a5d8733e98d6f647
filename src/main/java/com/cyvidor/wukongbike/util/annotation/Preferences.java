/*
 * Field annotation, kept at runtime, that carries one required string which reflection can read.
 */
package com.cyvidor.wukongbike.util.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value= RetentionPolicy.RUNTIME)
@Target(value= ElementType.FIELD)
public @interface Preferences {
    String value() ;
}

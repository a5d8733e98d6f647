/*
 * Marks a method whose proxied calls log the given text at error level; the text defaults to
 * "---".
 */
package com.cyvidor.wukongbike.util.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value=RetentionPolicy.RUNTIME)
@Target(value=ElementType.METHOD)
public @interface Echo {
    String value() default "---";
}

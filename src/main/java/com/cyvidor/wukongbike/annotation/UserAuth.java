/*
 * Runtime-retained annotation holding a required string array, with no target restriction.
 */
package com.cyvidor.wukongbike.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UserAuth {
    String[] value();
}

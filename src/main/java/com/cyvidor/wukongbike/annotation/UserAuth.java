package com.cyvidor.wukongbike.annotation;

public @interface UserAuth {
    String[] value();
}

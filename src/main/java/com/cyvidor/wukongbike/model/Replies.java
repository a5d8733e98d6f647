package com.cyvidor.wukongbike.model;

import com.cyvidor.wukongbike.bean.ApiBean;

import retrofit2.Response;

/**
 * A reply with an HTTP error status has no body. In its place the screens get a failed reply (success false),
 * which they already handle.
 */
final class Replies {

    private Replies() {
    }

    /** The reply's body, or else the given empty bean as a failed reply. */
    static <T extends ApiBean<?>> T body(Response<T> response, T failed) {
        return response.body() != null ? response.body() : failed(failed);
    }

    /** The bean as a failed reply with the message for a failed request. */
    static <T extends ApiBean<?>> T failed(T bean) {
        bean.msg = "网络请求失败！";
        return bean;
    }
}

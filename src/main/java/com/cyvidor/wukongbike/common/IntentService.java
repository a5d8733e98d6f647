/*
 * Declares the guarded navigation calls: each method lists the auth names it needs in UserAuth,
 * marks the success Activity with AuthOk and the failure Activity with AuthNot, and leaves
 * IntentMethod to resolve which one to open.
 */
package com.cyvidor.wukongbike.common;

import android.content.Intent;

import com.cyvidor.wukongbike.annotation.AuthNot;
import com.cyvidor.wukongbike.annotation.AuthOk;
import com.cyvidor.wukongbike.annotation.UserAuth;

public interface IntentService {
    /**
     * There are three checks, so the varargs failure classes line up with login, deposit and
     * realname by position.
     */
    @UserAuth({"login","deposit","realname"})
    Intent toStartUse(@AuthOk Class clazz,@AuthNot Class... notClazz);
    @UserAuth({"login","deposit","realname"})
    Intent toUserAuth(@AuthOk Class clazz,@AuthNot Class... notClazz);
    @UserAuth({"realname"})
    Intent toPuterStation(@AuthOk Class clazz,@AuthNot Class notClazz);
    @UserAuth({"login"})
    Intent toUserWallet(@AuthOk Class clazz,@AuthNot Class notClazz);
    @UserAuth({"login"})
    Intent toUserRoute(@AuthOk Class clazz,@AuthNot Class notClazz);
    @UserAuth({"login"})
    Intent toUserMsg(@AuthOk Class clazz,@AuthNot Class notClazz);
    @UserAuth({"login"})
    Intent toTickling(@AuthOk Class clazz,@AuthNot Class notClazz);
    @UserAuth({"login"})
    Intent toUserMenu(@AuthOk Class clazz,@AuthNot Class notClazz);
    @UserAuth({"login"})
    Intent toSysSettings(@AuthOk Class clazz,@AuthNot Class notClazz);

}

/*
 * Models a submit response that carries no data payload, typed as Void.
 */
package com.cyvidor.wukongbike.bean;

public class SubmitInfoResp extends ApiBean<Void>{
    /**{"msg":"操作成功","success":true}*/

}

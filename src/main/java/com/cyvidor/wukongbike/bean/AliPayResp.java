/*
 * API reply whose data payload is a single string.
 */
package com.cyvidor.wukongbike.bean;

public class AliPayResp extends ApiBean<String>{
}

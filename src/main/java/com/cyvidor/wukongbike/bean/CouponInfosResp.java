/*
 * API reply whose data is a list of strings.
 */
package com.cyvidor.wukongbike.bean;

import java.util.List;

public class CouponInfosResp extends ApiBean<List<String>>{
}

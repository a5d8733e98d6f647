package com.cyvidor.wukongbike.bean;

import java.util.List;

/**
 * One recharge record from the server: name, time and money, as in UserRouteResp. Like
 * PledgeDetailResp it is also the list reply itself, so the reply has its own class on EventBus.
 */
public class RechargeDetailResp extends ApiBean<List<RechargeDetailResp>> {
    public String name;
    public String time;
    public float money;

    public RechargeDetailInfo bean2RechargeDetail(){
        RechargeDetailInfo rechargeDetailInfo = new RechargeDetailInfo();
        rechargeDetailInfo.setDetailName(name);
        rechargeDetailInfo.setDetailTime(time);
        rechargeDetailInfo.setDetailMoney(String.valueOf(money));
        return rechargeDetailInfo;
    }
}

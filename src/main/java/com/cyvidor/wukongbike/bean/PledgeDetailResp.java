/*
 * Reply whose data list holds instances of this same type, one per dated entry.
 */
package com.cyvidor.wukongbike.bean;

import java.util.List;

/**
{"msg":"操作成功", "data":[
{"date":"2017-08-23 10:57:52.0", "name":"免单优惠", "channel":"7", "money":0.0},
{"date":"2017-08-10 10:31:57.0", "name":"免单优惠", "channel":"7", "money":0.0}],
"success":true}
 */

public class PledgeDetailResp extends ApiBean<List<PledgeDetailResp>>{
    /**
     * These names match each list element's keys in the sample above; with no setters, only direct
     * field writes can fill them.
     */
    String date;
    String name;
    String channel;
    float money;

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getChannel() {
        return channel;
    }

    public float getMoney() {
        return money;
    }
}

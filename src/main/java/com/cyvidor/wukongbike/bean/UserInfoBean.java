package com.cyvidor.wukongbike.bean;

public class UserInfoBean extends ApiBean<UserInfoBean> {
    /**{flag=0, msg=操作成功, data={blance=0.0, real=0, deposit=0}, success=true}*/
    public String blance;
    public int real;
    public int deposit;
}

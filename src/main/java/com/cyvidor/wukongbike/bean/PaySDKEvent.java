/*
 * Reports which payment SDK produced a result and what that result was, as int codes taken from
 * the nested SDK and Result constant sets.
 */
package com.cyvidor.wukongbike.bean;

public class PaySDKEvent {
    public interface SDK {
        public static final int WechatPay = 1;
        public static final int AliPay = 2;
        public static final int UnionPay = 3;
    }

    public interface Result {
        public static final int Succeed = 1;
        public static final int Failure = 2;
        public static final int Cancel = 3;
        public static final int Other = 4;//其他
    }
    /**
     * Both fields default to 0, which matches no constant in either set until a setter runs.
     */
    private int sdkType;
    private int result;

    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}

/*
 * Receives the WeChat SDK's result intent, turns a pay response into a PaySDKEvent posted on the
 * default EventBus, and closes itself. initData creates the API object with the app's pay app id.
 * It then hands that object the launch intent with this activity as handler, and the SDK calls
 * back into onReq or onResp.
 */
package com.cyvidor.wukongbike.wxapi;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.bean.PaySDKEvent;
import com.cyvidor.wukongbike.common.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {


	private IWXAPI iwxapi;
	
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
    	// Only responses of type 5 produce an event, while finish runs after any response.
    	if(baseResp.getType() == 5) {
            Log.e("---error--code---",baseResp.errStr+"---"+baseResp.errCode);
            PaySDKEvent paySDKEvent = new PaySDKEvent();
            paySDKEvent.setSdkType(PaySDKEvent.SDK.WechatPay);
            // errCode 0, -1 and -2 map to PAY_SUCCEED, PAY_FAILURE and PAY_CANCEL. Any other code
            // posts the event without setResult being called.
            if (baseResp.errCode == 0) {
                paySDKEvent.setResult(Result.PAY_SUCCEED);
            } else if (baseResp.errCode == -1) {
                paySDKEvent.setResult(Result.PAY_FAILURE);
            } else if (baseResp.errCode == -2) {
                paySDKEvent.setResult(Result.PAY_CANCEL);
            }
            EventBus.getDefault().post(paySDKEvent);
        }
        finish();
    }

	@Override
	public int getLayoutId() {
		return R.layout.activity_null;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		iwxapi = WXAPIFactory.createWXAPI(this, MyAppliction.WECHAT_PAY_APPID);
		iwxapi.handleIntent(getIntent(), this);
	}
	
	private void showToast(String toast){
		Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
	}
	public interface Result{
		int PAY_SUCCEED = 1;
		int PAY_FAILURE = 2;
		int PAY_CANCEL = 3;
	}
}

/*
 * Shows a confirmation screen with the paid amount taken from the intent, plus a back control that
 * closes the activity.
 */
package com.cyvidor.wukongbike.home.station;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.common.BaseActivity;

public class SubmitSucceedActivity extends BaseActivity {
	@BindView(R.id.pay_money)TextView payMoneyTv;
	@Override
	public int getLayoutId() {
		return R.layout.activity_submitok;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		ButterKnife.bind(this);
		setupView();
	}

	private void setupView(){
		Bundle bundle = getIntent().getExtras();
		// Without extras, the amount text stays as laid out; with extras but no payMoney key,
		// getFloat returns 0.0.
		if(bundle != null){
			payMoneyTv.setText(String.valueOf(bundle.getFloat("payMoney")));
		}
	}

	@OnClick(R.id.do_back)
	public void doBack(){
		finish();
	}
}

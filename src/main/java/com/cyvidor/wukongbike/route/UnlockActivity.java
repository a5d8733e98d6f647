/*
 * Shows the bike number and four-character unlock key, then counts down from 60 and opens
 * RidingActivity. initData binds the views, sends the first WHAT_COUNT_TIME message to start the
 * countdown, and fills the key views from the launching intent's extras. Each tick reschedules
 * itself through the same handler. The countdown therefore runs until it reaches its end or
 * onDestroy clears the queue.
 */
package com.cyvidor.wukongbike.route;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.common.BaseActivity;
import com.cyvidor.wukongbike.util.BikeNumUtil;
import com.cyvidor.wukongbike.webview.WebViewActivity;

public class UnlockActivity extends BaseActivity {
    private static final int WHAT_COUNT_TIME = 0x11;
    @BindView(R.id.app_titlebar)
    Toolbar toolbar;
    @BindViews({R.id.key1, R.id.key2, R.id.key3, R.id.key4})
    TextView[] keys;
    @BindView(R.id.bike_num)
    TextView bikeNumTv;
    @BindView(R.id.countTimeDownNum)
    TextView countTimeNumTextView;
    /**
     * Seconds left. It is decremented once per tick and shown after the decrement.
     */
    private int countTime = 60;
    // Counts down once per second, then opens the riding screen
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case WHAT_COUNT_TIME:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The decrement happens after the test. Starting at 60, the first run
                            // shows 59 and the 60th shows 0. The 61st run finds 0, fails the test
                            // and starts riding, about 60 seconds after initData.
                            if(countTime-->0){
                                countTimeNumTextView.setText(countTime+"");
                                handler.sendEmptyMessageDelayed(WHAT_COUNT_TIME,1000);
                            }else{
                                startRuning();
                            }
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Opens the unlock tutorial in WebViewActivity, passing the page address under the "url"
     * extra.
     */
    @OnClick(R.id.option)
    public void howToUnlock(){
        //开锁教程
        Intent intent = new Intent(UnlockActivity.this,
                WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url","http://app.example/h5/html/how_unlock.html");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlock;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Binding must come first, because the countdown and setupKey both write to bound views.
        ButterKnife.bind(this);
        handler.sendEmptyMessage(WHAT_COUNT_TIME);
        setupKey();
    }

    private void setupTitleBar() {
        toolbar.setNavigationIcon(R.drawable.icon_home_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setupKey() {
        Bundle bundle = getIntent().getExtras();
        String key = bundle.getString("bikeKey");
        String bikeNum = bundle.getString("bikeNum");
        bikeNumTv.setText(bikeNum);
        // Only a key of exactly four characters is shown, one character per view in key1 to key4
        // order. A null or other-length key leaves the key views as laid out.
        if(key!=null&&key.length()==4){
            char[] chars = key.toCharArray();
            for (int i = 0;i<keys.length;i++){
                keys[i].setText(chars[i]+"");
            }
        }
    }

    private void startRuning(){
        Intent intent = new Intent(UnlockActivity.this,
                RidingActivity.class);
        Bundle bundle = new Bundle();
        // RidingActivity receives TYPE_JX from here and TYPE_ZN from UnlockWActivity.
        bundle.putInt("bikeType",BikeNumUtil.TYPE_JX);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so leaving the riding screen does not
        // return to the countdown.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the app to the background instead of leaving the countdown
        if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
            moveTaskToBack(true);
            // Returning true marks the event consumed, so the default handling does not finish the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending tick, so a destroyed countdown opens no riding screen.
        handler.removeCallbacksAndMessages(null);
    }
}

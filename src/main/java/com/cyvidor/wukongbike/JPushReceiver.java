/*
 * Turns a JPush notification broadcast into an app event. When the intent's action is a received
 * notification, the JSON in the extras field is parsed with Gson into a PuterEvent. That event is
 * posted on the default EventBus for any registered subscriber.
 */
package com.cyvidor.wukongbike;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.cyvidor.wukongbike.bean.PuterEvent;

import org.greenrobot.eventbus.EventBus;

public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        bundle.getString(JPushInterface.EXTRA_TITLE);
        bundle.getString(JPushInterface.EXTRA_ALERT);
        bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
        bundle.getString(JPushInterface.EXTRA_EXTRA);
        // Any other action only reads the extras and posts nothing.
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            String msg = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Gson gson = new Gson();
            EventBus.getDefault().post(gson.fromJson(msg,PuterEvent.class));
        }
    }
}

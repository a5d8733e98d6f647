/*
 * Lets JavaScript in a WebView page call one exposed method that opens the station screen and
 * closes the activity given to the constructor.
 */
package com.cyvidor.wukongbike.webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.cyvidor.wukongbike.home.station.StationActivity;

/**
 * WebView  JavascriptInterface
 */

public class H5JsInterface {

    public Activity activity;

    public H5JsInterface(Activity activity){
        this.activity = activity;
    }

    /**
     * 跳转到停车点
     */
    @JavascriptInterface
    public void  toSitePage(){
        Intent intent = new Intent(activity, StationActivity.class);
        activity.startActivity(intent);
        // Finishing after the start removes this page from the back stack, so Back from the
        // station screen does not return here.
        activity.finish();
    }
}

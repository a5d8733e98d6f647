/*
 * initData wires the back arrow, turns on JavaScript and DOM storage, and keeps the title bar in
 * step with the page's own title. Back presses step back through the page history before closing
 * the screen.
 */
package com.cyvidor.wukongbike.webview;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.common.BaseActivity;

/**
 * 网页: 加载 "url", 页面可通过 H5JsInterface 调用原生页面
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Toolbar toolbar = get(R.id.app_titlebar);
        toolbar.setNavigationIcon(R.drawable.icon_home_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final TextView title = get(R.id.titlebar_title);
        webView = get(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Page scripts reach this object under the global name android, which only works because
        // JavaScript is enabled above.
        webView.addJavascriptInterface(new H5JsInterface(this), "android");
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String text) {
                title.setText(text);
            }
        });
        // The starting intent must carry extras with a "url" string; without extras, this line
        // fails with a NullPointerException.
        webView.loadUrl(getIntent().getExtras().getString("url"));
    }

    @Override
    public void onBackPressed() {
        // webView is set in initData, which runs during onCreate, so it exists by the time back is
        // pressed.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

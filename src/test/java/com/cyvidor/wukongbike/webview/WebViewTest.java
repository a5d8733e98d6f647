/*
 * Launches WebViewActivity with a "url" extra and checks that the WebView loaded exactly that url.
 * It then calls the JavaScript bridge registered as "android" directly, as the page's script
 * would. toSitePage must start StationActivity and finish the web screen.
 */
package com.cyvidor.wukongbike.webview;

import android.content.Intent;
import android.webkit.WebView;

import com.cyvidor.wukongbike.AppTestCase;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.home.station.StationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen: it loads its "url" and its page's bridge opens the station list. */
public class WebViewTest extends AppTestCase {

    @Test
    public void loadsTheUrlAndThePageOpensTheStationList() {
        String url = "http://www.cityrides.example/h5/html/join.html";
        WebViewActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", url));
        ShadowWebView web = shadowOf((WebView) screen.findViewById(R.id.webview));
        assertEquals(url, web.getLastLoadedUrl());

        ((H5JsInterface) web.getJavascriptInterface("android")).toSitePage();
        assertEquals(StationActivity.class.getName(), waitForStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}

/*
 * Shares a fixed web page to WeChat, either to one chat or to the timeline, depending on which of
 * two rows the user taps. initData binds the views, sets up the back arrow and creates the WeChat
 * API object, and both click handlers then use that object. Each tap builds a new request that
 * holds the page link, a title, a description and a PNG thumbnail made from the app logo.
 */
package com.cyvidor.wukongbike.route;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.common.BaseActivity;

import java.io.ByteArrayOutputStream;

/**
 * 作用：分享给好友
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.app_titlebar)
    Toolbar toolbar;
    @BindView(R.id.share_hy)
    LinearLayout shareHy;
    @BindView(R.id.share_pyq)
    LinearLayout sharePyq;
    /**
     * Created in setupWecharSDK; both click handlers need initData to have run first.
     */
    private IWXAPI iwxapi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    private void setupTitleBar(){
        toolbar.setNavigationIcon(R.drawable.icon_home_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setupTitleBar();
        setupWecharSDK();

    }

    private void setupWecharSDK(){
        iwxapi = WXAPIFactory.createWXAPI(this, MyAppliction.WECHAT_SHARE_APPID);
    }

    @OnClick(R.id.share_hy)
    public void shareHy(){
        // 0 selects the single-chat scene in createWechatShare.
        iwxapi.sendReq(createWechatShare(0));
    }

    //构造一个唯一标识
    private String buildTransaction(final String type) {
        // With type "webpack" and a clock reading of 1700 ms the result is "webpack1700"; two
        // requests built in the same millisecond get the same value.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @OnClick(R.id.share_pyq)
    public void sharePyq(){
        // 1 selects the timeline scene in createWechatShare.
        iwxapi.sendReq(createWechatShare(1));
    }

    private SendMessageToWX.Req createWechatShare(int shareCheckout){
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = "http://www.share-site.example/h5/html/index.html";
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = "悟空单车";
        msg.description = "悟空单车连接人和车，让出行更美好，一元一小时";
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.img_logo);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the thumbnail bytes.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        msg.thumbData = baos.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpack");
        req.message = msg;
        // The two click handlers pass only 0 and 1.
        switch (shareCheckout) {
            case 0:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case 1:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        return req;
    }
}

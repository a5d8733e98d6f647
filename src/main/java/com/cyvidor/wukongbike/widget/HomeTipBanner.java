/*
 * Shows a fixed-size popup holding a banner of five guide images and a close button, and can dim
 * the activity window it is shown over. The constructor binds views and sets the content view
 * before filling the banner, because setupBanner reads holderView and getContentView(). The
 * Activity overload of showAtLocation records the activity and dims it. dismiss restores full
 * opacity on that recorded activity, so showing through the inherited View-only overload neither
 * dims nor restores anything.
 */
package com.cyvidor.wukongbike.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.R;

import java.util.ArrayList;
import java.util.List;

import me.melrenor.widget.bannerholder.BannerClickListenenr;
import me.melrenor.widget.bannerholder.BannerHolderView;
import me.melrenor.widget.bannerholder.HolderAttr;

/**
 * @description: 首页提示页面
 */
public class HomeTipBanner extends PopupWindow {
    @BindView(R.id.banner_holder)
    BannerHolderView holderView;
    /**
     * Set only by the Activity overload of showAtLocation and never cleared, so dismiss restores
     * alpha on the last activity passed in.
     */
    private Activity showActivity;

    public HomeTipBanner(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.homt_tip_banner, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // Width and height are raw pixel values, applied unchanged on every screen density.
        setWidth(864);
        setHeight(1092);
        setupBanner();
        setBackgroundDrawable(new ColorDrawable());
    }

    private void setupBanner() {
        HolderAttr.Builder builder = holderView.getHolerAttr();
        builder.setSwitchDuration(900)
                .setAutoLooper(false)
                .setLooperTime(1000)
                .setBannerClickListenenr(new BannerClickListenenr() {
                    @Override
                    public void onBannerClick(int position) {

                    }
                });
        holderView.setHolerAttr(builder);

        // Decoding goes through getContentView(), which is why setContentView must run before
        // setupBanner in the constructor.
        List<Bitmap> bitmaps = new ArrayList<>();
        bitmaps.add(BitmapFactory.decodeResource(getContentView().getResources(),R.drawable.img_jxguide1));
        bitmaps.add(BitmapFactory.decodeResource(getContentView().getResources(),R.drawable.img_jxguide2));
        bitmaps.add(BitmapFactory.decodeResource(getContentView().getResources(),R.drawable.img_jxguide3));
        bitmaps.add(BitmapFactory.decodeResource(getContentView().getResources(),R.drawable.img_jxguide4));
        bitmaps.add(BitmapFactory.decodeResource(getContentView().getResources(),R.drawable.img_jxguide5));
        holderView.setHolderBitmaps(bitmaps);
    }
    /**
     * The generated binding wires this to the close button through a debouncing click listener.
     */
    @OnClick(R.id.banner_close)
    public void closeBanner(){
        dismiss();
    }

    /**
     * This overload dims the host activity's window to 30% opacity before showing the popup, and
     * dismiss sets it back. The alpha is set on the activity window, not on the popup.
     */
    public void showAtLocation(Activity context, View parent, int gravity, int x, int y) {
        showActivity = context;
        lightOff(context);
        super.showAtLocation(parent, gravity, x, y);
    }

    private void lightOff(Activity context){
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.3f;
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // No alpha is reset when no activity was recorded, as happens if the popup was only shown
        // through the inherited overloads.
        if (showActivity != null) {
            WindowManager.LayoutParams lp = showActivity.getWindow().getAttributes();
            lp.alpha = 1.0f;
            showActivity.getWindow().setAttributes(lp);
        }
    }
}

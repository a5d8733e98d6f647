/*
 * A centered popup that shows the action_layout content with a close button and dims the host
 * activity while open. show records the activity, displays the popup and halves the window alpha.
 * dismiss, reached from the close button or an outside touch, restores full alpha. During
 * initView, ButterKnife binds the close button's click to cloase.
 */
package com.cyvidor.wukongbike.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.R;

/**
 * 首页的浮动页面
 */

public class HomeFloatPage extends PopupWindow {

    private Context context;
    private View    contentView;
    private Activity showActivity;

    public HomeFloatPage(Context context) {
        this(context,null);
    }

    public HomeFloatPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        prefromSet();
    }


    public void initView(){
        contentView = LayoutInflater.from(context).inflate(R.layout.action_layout,null);
        // Wires the float_close click to cloase, which dismisses the popup.
        ButterKnife.bind(this,contentView);
        setContentView(contentView);
    }

    @OnClick(R.id.float_close)
    public void cloase(){
        dismiss();
    }


    /**
     * 设置popwindow的属性
     */
    private void prefromSet() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // 点击外部可关闭弹窗
        setOutsideTouchable(true);
        setFocusable(true);
    }


    public void show(final Activity activity, int layout){
        this.showActivity = activity;
        View v = activity.getLayoutInflater().inflate(layout,null);
        // The inflated view only serves as the parent argument; the popup sits at the center of
        // the screen.
        showAtLocation(v, Gravity.CENTER,0,0);
        setBackgroundAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The close button and a touch outside both come here.
        setBackgroundAlpha(1.0f);
    }

    private void setBackgroundAlpha(float mAlpha) {
        // showActivity is null until show is first called, so a dismissal before that changes no
        // window.
        if (null != showActivity) {
            WindowManager.LayoutParams lp = showActivity.getWindow().getAttributes();
            lp.alpha = mAlpha;
             showActivity.getWindow().setAttributes(lp);
        }
    }
}

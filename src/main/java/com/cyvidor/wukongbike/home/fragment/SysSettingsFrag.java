/*
 * Settings page fragment: onCreateView inflates its layout and binds the annotated click handlers
 * to it. Each handler opens another screen, ExitActivity or AboutUsActivity, with an explicit
 * intent built from the hosting activity.
 */
package com.cyvidor.wukongbike.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.home.AboutUsActivity;
import com.cyvidor.wukongbike.login.ExitActivity;

/**
 * 系统设置: 退出登录, 关于我们
 */
public class SysSettingsFrag extends Fragment {

    /**
     * Takes no arguments, so the fragment carries no bundle.
     */
    public static SysSettingsFrag newInstance() {
        return new SysSettingsFrag();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.page_syssettings, container, false);
        // Binding must follow inflation, since the @OnClick methods are wired to views inside
        // root.
        ButterKnife.bind(this, root);
        return root;
    }

    @OnClick(R.id.do_exit)
    public void doExit() {
        startActivity(new Intent(getActivity(), ExitActivity.class));
    }

    @OnClick(R.id.about_us)
    public void toAboutUs() {
        startActivity(new Intent(getActivity(), AboutUsActivity.class));
    }
}

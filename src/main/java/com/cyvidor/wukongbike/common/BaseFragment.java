/*
 * Base for fragments: onCreateView inflates getLayoutId, stores the root and then calls initData.
 * Because the root is stored first, initData can already reach views through getRootView.
 */
package com.cyvidor.wukongbike.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * fragment基类: 加载布局后调用 initData
 */
public abstract class BaseFragment extends Fragment implements UIShow {

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initData(savedInstanceState);
        return rootView;
    }

    public View getRootView() {
        return rootView;
    }
}

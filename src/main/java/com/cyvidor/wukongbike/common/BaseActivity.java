/*
 * Base for screens: onCreate sets the layout from getLayoutId and then calls initData, so
 * subclasses can look up views straight away. Views are found by id through get, which stores each
 * result in a PageView so later lookups of the same id skip findViewById.
 */
package com.cyvidor.wukongbike.common;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * 所有页面的基类: 设置布局后调用 initData
 */
public abstract class BaseActivity extends AppCompatActivity implements UIShow {

    private PageView pageView = new PageView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initData(savedInstanceState);
    }

    /**
     * 查找并缓存view
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T get(@IdRes int id) {
        View view = pageView.getView(id);
        if (view == null) {
            view = findViewById(id);
            pageView.addView(id, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with a ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public View bindView(@IdRes int id) {
        return get(id);
    }

    public void addFragment(Fragment fragment, @IdRes int containerId) {
        // commit() schedules the transaction instead of running it at once, so the fragment is not
        // attached when this method returns.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }
}

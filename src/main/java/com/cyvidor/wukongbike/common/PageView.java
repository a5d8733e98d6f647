/*
 * Caches views by resource id; getView gives null for an id that was never added, and adding a
 * repeated id replaces the earlier view.
 */
package com.cyvidor.wukongbike.common;

import android.support.annotation.IdRes;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class PageView {

    private Map<Integer,View> viewMap;

    public PageView() {
        viewMap  = new HashMap<>();
    }

    public void addView(@IdRes int id,View view){
        viewMap.put(id,view);
    }

    public View getView(@IdRes int id) {
        return viewMap.get(id);
    }
}

/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.cyvidor.wukongbike.widget;

public interface OnLoadMoreListener {
    void onloadMore();
}

package com.cyvidor.wukongbike.common;

import android.os.Bundle;
import android.support.annotation.LayoutRes;

/**
 * UIShow
 */

public interface UIShow {
    /**
     * 获取layout布局文件id
     * @return
     */
    @LayoutRes int getLayoutId();

    /**
     * 初始化数据
     * @param savedInstanceState
     */
    void initData(Bundle savedInstanceState);
}

/*
 * Fragment on BaseFragment that reports 0 as its layout id and leaves initData empty.
 */
package com.cyvidor.wukongbike.home.fragment;

import android.os.Bundle;

import com.cyvidor.wukongbike.common.BaseFragment;

public class HomeFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}

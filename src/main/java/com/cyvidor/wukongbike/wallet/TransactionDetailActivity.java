/*
 * Shows consume, recharge and pledge detail lists as three ViewPager pages under a tab row, with a
 * divider beneath the current tab. Tab clicks move the pager, and the pager's page-selected
 * callback moves the divider, so tabs and pages stay in step whether the user taps or swipes. A
 * toolbar button opens the refund instructions in WebViewActivity. The DetailContract.View methods
 * have empty bodies.
 */
package com.cyvidor.wukongbike.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.common.BaseActivity;
import com.cyvidor.wukongbike.wallet.fragment.ConsumeDetailFrag;
import com.cyvidor.wukongbike.wallet.fragment.MyFragmentPagerAdapter;
import com.cyvidor.wukongbike.wallet.fragment.PledgeDetailFrag;
import com.cyvidor.wukongbike.wallet.fragment.RechargeDetailFrag;
import com.cyvidor.wukongbike.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailActivity extends BaseActivity implements DetailContract.View,ViewPager.OnPageChangeListener {

    @BindView(R.id.app_titlebar)
    Toolbar titleBar;
    /**
     * items, divides and fragments share one order: index 0 is consume, 1 is recharge and 2 is
     * pledge. changeItem and setDivides depend on this order.
     */
    @BindViews({R.id.consume_detail, R.id.recharge_detail, R.id.pledge_detail})
    TextView[] items;
    @BindViews({R.id.divide1, R.id.divide2, R.id.divide3})
    View[] divides;
    @BindView(R.id.detail_pager)
    ViewPager viewPager;
    List<Fragment> fragments=new ArrayList <>();
    private MyFragmentPagerAdapter myFragmentPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_detail;
    }

    @OnClick({R.id.consume_detail, R.id.recharge_detail, R.id.pledge_detail})
    public void changeItem(View view) {
        for (int i = 0; i < items.length; i++) {
            if (view == items[i]) {
                setDivides(i);
                viewPager.setCurrentItem(i);
            }
        }
    }

    @OnClick(R.id.to_return)
    public void toReturn() {
        Intent intent = new Intent(this, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://bike.example//h5/html/Refund_instructions.html");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setupTitleBar();
        fragments.add(new ConsumeDetailFrag());
        fragments.add(new RechargeDetailFrag());
        fragments.add(new PledgeDetailFrag());
        myFragmentPagerAdapter=new MyFragmentPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(myFragmentPagerAdapter);
        viewPager.addOnPageChangeListener(this);
        setDivides(0);
    }

    private void setupTitleBar() {
        titleBar.setNavigationIcon(R.drawable.icon_home_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showConsumeDetail() {

    }

    @Override
    public void showRechargeDetail() {

    }

    @Override
    public void showNetWorkStatus(int status) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void setPresenter(DetailContract.Presenter presenter) {

    }

    /**
     * Shows only the divider at position and hides the others with INVISIBLE, which keeps their
     * space so the tab row does not shift. A position outside 0 to 2 hides all three.
     */
    private void setDivides(int position) {
        for (int i = 0; i < divides.length; i++) {
            divides[i].setVisibility(position == i ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setDivides(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

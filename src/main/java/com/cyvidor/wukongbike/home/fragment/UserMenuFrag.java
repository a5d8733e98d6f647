/*
 * Side-menu fragment: inflates page_usermenu, binds its views, shows the phone number from
 * MyAppliction.userBean and turns each menu click into a started Activity. Most entries ask
 * intentService for an Intent, passing the destination Activity and LoginActivity; intentService
 * is a proxy built by IntentProxy over IntentService with a UserAuthProcessor attached.
 * menuUseGuide, toHotAction, toHzjh and toCszsjh instead open WebViewActivity with a "url" extra.
 * setPresenter must be called before onResume, and intentService exists only after
 * onActivityCreated, so the click handlers depend on that lifecycle order.
 */
package com.cyvidor.wukongbike.home.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.common.IntentProxy;
import com.cyvidor.wukongbike.common.IntentService;
import com.cyvidor.wukongbike.common.UserAuthProcessor;
import com.cyvidor.wukongbike.home.SysSettingsActivity;
import com.cyvidor.wukongbike.home.UserMenuContract;
import com.cyvidor.wukongbike.login.LoginActivity;
import com.cyvidor.wukongbike.mymsg.UserMessageActivity;
import com.cyvidor.wukongbike.route.UserRouteActivity;
import com.cyvidor.wukongbike.userauth.UserAuthActivity;
import com.cyvidor.wukongbike.userauth.UserAuthSucceedActivity;
import com.cyvidor.wukongbike.wallet.PledgeAuthActivity;
import com.cyvidor.wukongbike.wallet.UserWalletActivity;
import com.cyvidor.wukongbike.webview.WebViewActivity;

@TargetApi(Build.VERSION_CODES.M)
public class UserMenuFrag extends Fragment implements UserMenuContract.View {

    /**
     * Set from outside through setPresenter; onResume and onStop use it without a null check.
     */
    private UserMenuContract.Presenter presenter;
    /**
     * Built in onActivityCreated; every click handler except the four web entries depends on it.
     */
    private IntentService intentService;

    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.menu_scroll)
    ScrollView scrollView;
    @BindView(R.id.menu_top)
    FrameLayout menuTop;

    /**
     * Creates the fragment with no arguments; the presenter is attached separately.
     */
    public static UserMenuFrag newInstance() {
        return new UserMenuFrag();
    }

    @Override
    public void setPresenter(UserMenuContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.page_usermenu, container, false);
        // Fills the @BindView fields and attaches the @OnClick handlers before the view is
        // returned.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IntentProxy intentProxy = new IntentProxy(getActivity());
        intentProxy.setAuthProcessor(new UserAuthProcessor());
        intentService = intentProxy.create(IntentService.class);
        // onActivityCreated runs after onCreateView, so userName is already bound here.
        userName.setText(MyAppliction.userBean.getUserPhoneNum());
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume but end only on stop, so a pause followed by a resume without
        // a stop calls start twice with no end between.
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.end();
    }

    @OnClick(R.id.menu_auth)
    public void menuAuth() {
        // The other proxied entries pass a destination class and LoginActivity. This one passes
        // four Activity classes to the proxy and starts whatever Intent it returns.
        Intent intent = intentService.toUserAuth(
                UserAuthSucceedActivity.class, LoginActivity.class, PledgeAuthActivity.class, UserAuthActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.menu_user_route)
    public void menuUserRoute() {
        Intent intent = intentService.toUserRoute(UserRouteActivity.class, LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.menu_user_wallet)
    public void menuUserWallet() {
        Intent intent = intentService.toUserWallet(UserWalletActivity.class, LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.menu_my_message)
    public void menuMyMessage() {
        Intent intent = intentService.toUserMsg(UserMessageActivity.class, LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.menu_use_guide)
    public void menuUseGuide() {
        // The page reaches WebViewActivity only as the "url" string extra. The three other web
        // entries repeat this pattern with getContext(), which gives the same host Activity while
        // the fragment is attached.
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://help.example/h5/html/question.html");
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.sys_setting)
    public void menuSysSettings() {
        Intent intent = intentService.toSysSettings(SysSettingsActivity.class, LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.hot_action)
    public void  toHotAction() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://www.site.example/h5/html/hot_active.html");
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.station_hzjh)
    public void toHzjh() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://www.site.example/h5/html/join_1.html");
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.station_cszsjh)
    public void toCszsjh() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://www.site.example/h5/html/join_2_qx_1.html");
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}

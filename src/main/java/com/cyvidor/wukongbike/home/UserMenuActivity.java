/*
 * Shows the user menu screen: a UserMenuFrag is placed in the menu_content container under a
 * toolbar whose back icon closes the activity. initData adds the fragment, then builds the Dagger
 * component with a UserMenuModule that holds the fragment as the contract view. Injecting the
 * presenter field therefore also hands the new presenter to the fragment.
 */
package com.cyvidor.wukongbike.home;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.home.fragment.UserMenuFrag;
import com.cyvidor.wukongbike.webview.PerMissionsActivity;

import javax.inject.Inject;

public class UserMenuActivity extends PerMissionsActivity{
    @BindView(R.id.app_titlebar)
    Toolbar titleBar;
    @Inject
    UserMenuPresenter presenter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_usermenu;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UserMenuFrag umf=UserMenuFrag.newInstance();
        addFragment(umf,R.id.menu_content);
        setupDagger(umf);
        // Binding must come before setupTitleBar, which reads titleBar; the field stays null until
        // this call.
        ButterKnife.bind(this);
        setupTitleBar();
    }
    private void setupTitleBar(){
        titleBar.setNavigationIcon(R.drawable.icon_home_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void setupDagger(UserMenuFrag frag){
        DaggerUserMenuCompoent.builder()
                .userMenuModule(new UserMenuModule(frag))
                .build()
                .inject(this);
    }
}

/*
 * Screen where the user types a bike number to unlock the bike: the unlock icon shows its active
 * image when the entry is exactly five characters long, and tapping it asks the injected
 * StartUsePresenter for the bike key. When the presenter reports success through startUnLock, the
 * key and the typed number are passed on to UnlockActivity and this screen closes; failures arrive
 * as toasts. Injection runs at the end of initData, so presenter is null until then.
 */
package com.cyvidor.wukongbike.route;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.common.BaseActivity;
import com.cyvidor.wukongbike.model.ApiModuleCompoent;

import javax.inject.Inject;

public class StartUseActivity extends BaseActivity implements StartUseContract.View {

    @BindView(R.id.app_titlebar)
    Toolbar titleBar;
    @BindView(R.id.bike_num_edit)
    EditText bikeNumEdit;
    @BindView(R.id.startuse_tounlock)
    ImageView startUse;

    @Inject
    StartUsePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_startuse;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setupTitleBar();
        // The icon starts with its inactive image, which matches an empty entry.
        startUse.setImageResource(R.drawable.icon_toright);
        bikeNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only the length is checked: "12345" turns the icon on, while "1234" or "123456"
                // switch it back.
                if (charSequence.length() == 5) {
                    startUse.setImageResource(R.drawable.icon_startuse_on);
                } else {
                    startUse.setImageResource(R.drawable.icon_toright);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        setupDagger();
    }

    private void setupDagger() {
        ApiModuleCompoent loginApiModuleCompoent = ((MyAppliction) getApplication()).getLoginApiModuleCompoent();
        DaggerRouteCompoent.builder()
                .apiModuleCompoent(loginApiModuleCompoent)
                .loadingDialogModule(new LoadingDialogModule(this))
                .routeModule(new RouteModule(this))
                .build()
                .inject(this);
    }

    private void setupTitleBar() {
        titleBar.setNavigationIcon(R.drawable.icon_home_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.startuse_tounlock)
    public void tounlock() {
        // The number is sent as typed, whatever its length; the phone number comes from the static
        // user held by MyAppliction.
        presenter.getBikeKey(MyAppliction.userBean.getUserPhoneNum(), bikeNumEdit.getText().toString());

    }

    @Override
    public void startUnLock(String key) {
        Intent intent = new Intent(this, UnlockActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bikeKey", key);
        // The field is read again at this point, so the bike number is whatever the field holds
        // when the result arrives.
        bundle.putString("bikeNum", bikeNumEdit.getText().toString());
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter registered itself on the event bus when it was created, so unregistering
        // it here stops key events from reaching a screen that no longer exists.
        presenter.unregist();
    }
}

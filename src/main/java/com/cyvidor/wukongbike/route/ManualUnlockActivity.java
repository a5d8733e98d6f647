/*
 * Manual unlock screen: initData places a new ManualUnlockFrag into unlock_frg, then builds a trip
 * component with that fragment as the RouteModule's view, which injects the presenter field.
 */
package com.cyvidor.wukongbike.route;

import android.os.Bundle;

import com.cyvidor.wukongbike.MyAppliction;
import com.cyvidor.wukongbike.R;
import com.cyvidor.wukongbike.route.contract.ManualUnlockPresenter;
import com.cyvidor.wukongbike.route.fragment.ManualUnlockFrag;
import com.cyvidor.wukongbike.webview.PerMissionsActivity;

import javax.inject.Inject;

/**
 * 手动解锁
 */

public class ManualUnlockActivity extends PerMissionsActivity {
    @Inject
    ManualUnlockPresenter presenter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_unlocks;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ManualUnlockFrag manualUnlockFrag = ManualUnlockFrag.newInstance();
        addFragment(manualUnlockFrag, R.id.unlock_frg);
        // Must come after the fragment exists, since RouteModule is constructed with it; presenter
        // stays null until this returns.
        setupDagger(manualUnlockFrag);
    }
    private void setupDagger(ManualUnlockFrag frag){
        // A new component is built on every call, with the api component taken from the
        // application object.
        DaggerRouteCompoent.builder()
                .apiModuleCompoent(((MyAppliction)getApplication()).getLoginApiModuleCompoent())
                .routeModule(new RouteModule(frag))
                .loadingDialogModule(new LoadingDialogModule(this))
                .build().inject(this);
    }
}

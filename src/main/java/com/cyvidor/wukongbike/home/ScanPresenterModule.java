/*
 * Supplies the ScanContract.View given at construction, so ScanActivity passes itself in and
 * becomes the presenter's view.
 */
package com.cyvidor.wukongbike.home;

import dagger.Module;
import dagger.Provides;

@Module
public class ScanPresenterModule {

    ScanPresenterModule(ScanContract.View view) {
        this.view = view;
    }

    private ScanContract.View view;

    @Provides
    ScanContract.View providesView() {
        return view;
    }
}

/*
 * Supplies the View for whichever route screen built it. Each constructor stores one view and
 * leaves the other four fields null, so only the matching provide method returns a value, and the
 * factory wrapping any other one throws when asked.
 */
package com.cyvidor.wukongbike.route;

import com.cyvidor.wukongbike.route.contract.ManualUnlockContract;

import dagger.Module;
import dagger.Provides;

@Module
class RouteModule {
    private UnlockWContract.View unlockView;
    private RidingContract.View ridingView;
    private RouteOverContract.View routeOverView;
    private StartUseContract.View startuseView;
    private ManualUnlockContract.View manualUnlockView;

    /**
     * The constructor is chosen by the argument's static type: RidingActivity passing this selects
     * the RidingContract.View overload, and a class implementing two of these View interfaces
     * would need a cast to compile.
     */
    RouteModule(UnlockWContract.View unlockView) {
        this.unlockView = unlockView;
    }

    RouteModule(RidingContract.View ridingView) {
        this.ridingView = ridingView;
    }

    RouteModule(RouteOverContract.View routeOverView) {
        this.routeOverView = routeOverView;
    }

    RouteModule(StartUseContract.View startuseView) {
        this.startuseView = startuseView;
    }

    RouteModule(ManualUnlockContract.View manualUnlockView) {
        this.manualUnlockView = manualUnlockView;
    }


    @Provides UnlockWContract.View provideUnlockView() {
        return unlockView;
    }

    @Provides RidingContract.View provideRidingView() {
        return ridingView;
    }

    @Provides RouteOverContract.View getRouteOverView() {
        return routeOverView;
    }

    @Provides StartUseContract.View getStartuseView() {
        return startuseView;
    }

    @Provides ManualUnlockContract.View getManualUnlockView() {
        return manualUnlockView;
    }
}

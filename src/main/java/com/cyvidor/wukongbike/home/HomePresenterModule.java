/*
 * Dagger module returning the same HomeContract.View instance it received at construction.
 */
package com.cyvidor.wukongbike.home;

import dagger.Provides;

@dagger.Module
public class HomePresenterModule {
  private HomeContract.View view;
  HomePresenterModule(HomeContract.View view) {
    this.view = view;
  }

  @Provides
  HomeContract.View provideView(){
    return view;
  }
}

/*
 * Callback type whose single method receives a CheckoutListenner marked with @Checkoutor.
 */
package com.cyvidor.wukongbike.home;

import com.cyvidor.wukongbike.util.CheckoutListenner;
import com.cyvidor.wukongbike.util.annotation.Checkoutor;

public interface HomeViewEvent {
  void setupEvent(@Checkoutor CheckoutListenner l);
}

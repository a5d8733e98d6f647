/*
 * Declares one callback that receives a checked state and answers with a boolean.
 */
package com.cyvidor.wukongbike.util;

public interface CheckoutListenner {
    boolean checkout(boolean isChecked);
}

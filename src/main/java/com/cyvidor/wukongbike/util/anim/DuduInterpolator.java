/*
 * Subclass of android.graphics.Interpolator that only passes the value count to its superclass.
 */
package com.cyvidor.wukongbike.util.anim;

import android.graphics.Interpolator;

public class DuduInterpolator extends android.graphics.Interpolator {
    public DuduInterpolator(int valueCount) {
        super(valueCount);
    }

}

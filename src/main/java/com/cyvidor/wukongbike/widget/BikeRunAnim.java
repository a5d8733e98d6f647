/*
 * A SurfaceView whose two constructors pass their arguments straight to SurfaceView, so it can be
 * created from code or from a layout.
 */
package com.cyvidor.wukongbike.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * 单车的移动动画
 */

public class BikeRunAnim  extends SurfaceView {


    public BikeRunAnim(Context context) {
        super(context);
    }

    public BikeRunAnim(Context context, AttributeSet attr){
        super(context,attr);

    }
}

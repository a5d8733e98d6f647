// Stand-in for the uuzuche zxing library's CodeUtils (camera scanner): the capture layout argument, the torch state and the decode callback.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils {
    static final String LAYOUT_ID = "layout_id";

    private static volatile boolean lightOn;

    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /** Turns the torch on or off; the camera is a device, so only the state is kept. */
    public static void isLightEnable(boolean isEnable) {
        lightOn = isEnable;
    }

    /** The torch state last set, for tests. */
    public static boolean isLightOn() {
        return lightOn;
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}

// Stand-in for the uuzuche zxing library's ZXingLibrary (camera scanner): there is no camera view to size, so init has nothing to do.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}

// Stand-in for Tencent Bugly's crash reporting (an online service): the served SDK cannot load here, see README.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
        Log.i("Bugly", "crash reporting stand-in for app id " + appId);
    }
}

// Stand-in for Baidu's mobile statistics service (an online service): the served jar fails bytecode verification under Robolectric, see README.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    public static void start(Context context) {
        Log.i("StatService", "statistics stand-in started");
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("StatService", "event " + eventId + ": " + label);
    }
}

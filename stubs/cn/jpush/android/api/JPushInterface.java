// Stand-in for JPush's JPushInterface (push service): keeps the alias and delivers pushed notifications as the NOTIFICATION_RECEIVED broadcast.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static volatile Context appContext;
    private static volatile String currentAlias;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Keeps the alias (an empty one clears it) and reports success on the main looper.
     */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        currentAlias = alias;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, null);
            }
        });
    }

    /**
     * Used by the backend stand-in: pushes a notification with the given extras to the device
     * whose alias matches. The broadcast goes out on the main looper. Returns whether it was sent.
     */
    public static boolean deliver(String alias, String extrasJson) {
        final Context context = appContext;
        String target = currentAlias;
        if (context == null || target == null || target.isEmpty() || !target.equals(alias)) {
            return false;
        }
        final Intent intent = new Intent(ACTION_NOTIFICATION_RECEIVED);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.sendBroadcast(intent);
            }
        });
        return true;
    }
}

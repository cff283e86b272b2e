// Stand-in for the JPush SDK (cn.jiguang), class JPushInterface: the push service is outside and not here, so
// nothing is pushed; the alias the app sets is kept, and the names of the broadcast the SDK sends when the
// user opens a push notification are the SDK's.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** Broadcast action when the user opens a notification; the extras carry EXTRA_EXTRA. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** The custom JSON of the push message. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String alias;

    /** Names this device to the push service by the alias (the user), for pushes to that user. */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static String getAlias() {
        return alias;
    }
}

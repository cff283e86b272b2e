package com.welvino.smarthome.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.NetworkUtils;
import com.welvino.smarthome.util.EventBusUtils;

/**
 * On each connectivity change, shows (10109) or hides (10110) the main screen's offline banner.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {
    String tag = getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBusUtils.postEvent(NetworkUtils.isConnected() ? 10110 : 10109);
    }
}

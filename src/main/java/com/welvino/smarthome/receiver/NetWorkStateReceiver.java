package com.welvino.smarthome.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetWorkStateReceiver extends BroadcastReceiver {
    String tag = getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

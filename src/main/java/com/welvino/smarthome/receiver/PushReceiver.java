package com.welvino.smarthome.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.welvino.smarthome.base.ActivityNavigator;
import com.welvino.smarthome.fragment.mine.MessageCenterFragment;

/**
 * An opened push notification shows the message centre on the tab of its msg_mode (the push's
 * extras go to the fragment as they are).
 */
public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            ActivityNavigator.startFragment(context, MessageCenterFragment.class, intent.getExtras());
        }
    }
}

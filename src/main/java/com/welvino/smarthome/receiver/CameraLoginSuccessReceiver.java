/*
 * Reacts to any broadcast it receives by showing a short "login success" toast and opening
 * AddCameraActivity.
 */
package com.welvino.smarthome.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.smarthome.activity.device.camera.AddCameraActivity;

public class CameraLoginSuccessReceiver extends BroadcastReceiver {
    String tag = getClass().getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        ToastUtils.showShort("login success");
        Intent intent1 = new Intent(context, AddCameraActivity.class);
        // A receiver's Context is not an Activity, and starting an activity from such a Context
        // requires a new task.
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent1);
    }
}

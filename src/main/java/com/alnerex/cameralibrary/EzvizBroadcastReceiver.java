/*
 * Listens for the authorization-success broadcast and, when the action matches, asks the token
 * manager for its access token and then opens the camera list activity. Broadcasts with any other
 * action are ignored.
 */
package com.alnerex.cameralibrary;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alnerex.cameralibrary.ui.helper.TokenManager;
import com.alnerex.cameralibrary.ui.cameralist.EZCameraListActivity;

/**
 * 类功能说明：授权成功广播接收，打开设备列表
 */
public class EzvizBroadcastReceiver extends BroadcastReceiver {

  private static final String[] PERMISSIONS = {
      Manifest.permission.CAMERA,
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.RECORD_AUDIO
  };

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent.getAction().equals("com.videogo.action.OAUTH_SUCCESS_ACTION")) {
      Log.i("EzvizBroadcastReceiver", "onReceive: OAUTH_SUCCESS_ACTION");
      Intent clickIntent = new Intent(context, EZCameraListActivity.class);
      // A receiver's context is not an activity, and starting an activity from such a context
      // without FLAG_ACTIVITY_NEW_TASK throws, so the flag is required here.
      clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      TokenManager.getInstance().getEZAccessToken();
      context.startActivity(clickIntent);
    }
  }
}

/*
 * Shows the login choices and sends each click to its flow. Web authorization goes through the web
 * login helper. A dialog stores a typed access token in the token manager and then opens the
 * camera list. A group key is turned into a deep link for an external app. The last choice opens
 * the LAN device screen. The SDK helper is initialized in onCreate, before any of these buttons
 * can be clicked.
 */
package com.alnerex.cameralibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alnerex.cameralibrary.ui.LanDevice.LanDeviceActivity;
import com.alnerex.cameralibrary.ui.helper.SdkInitHelper;
import com.alnerex.cameralibrary.ui.helper.TokenManager;
import com.alnerex.cameralibrary.ui.helper.WebLoginHelper;
import com.alnerex.cameralibrary.ui.cameralist.EZCameraListActivity;

/**
 * 类功能说明：登录方式选择（网页授权登录、输入AccessToken、局域网设备）
 */

public class LoginSelectActivity extends Activity implements View.OnClickListener {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.login_page);

    // Runs once per activity creation, ahead of view setup, so initialization has been called
    // before onClick can fire.
    SdkInitHelper.init(this);
    setupViews();
    setupListeners();
  }

  @Override
  public void onClick(View v) {
    // Dispatch is by view id, and a click on any id not listed here does nothing.
    int id = v.getId();
    if (id == R.id.web_login_btn) {
      WebLoginHelper.openWebLogin(LoginSelectActivity.this);
    } else if (id == R.id.goto_cameralist_btn) {
      showAccessTokenDialog();
    } else if (id == R.id.id_ll_join_qq_group) {
      String key = "YOUR_QQ_GROUP_KEY";
      openQqGroup(key);
    } else if (id == R.id.btn_landevice) {
      Intent intent = new Intent(this, LanDeviceActivity.class);
      startActivity(intent);
    }
  }

  private void showAccessTokenDialog() {
    final EditText accessTokenInput = new EditText(this);
    // The EditText is captured as final so the positive-button callback can read the text at the
    // moment it is tapped. The text is stored as typed, even when empty. Cancel passes a null
    // listener, so it only dismisses the dialog.
    new AlertDialog.Builder(this).setTitle(getResources()
        .getString(R.string.please_input_platform_accesstoken_txt))
        .setIcon(android.R.drawable.ic_dialog_info).setView(accessTokenInput)
        .setPositiveButton(getResources().getString(R.string.certain),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                TokenManager.getInstance()
                    .setAccessToken(accessTokenInput.getText().toString());
                Intent intent =
                    new Intent(LoginSelectActivity.this, EZCameraListActivity.class);
                // Launched with the same NEW_TASK flag the broadcast receiver uses to open this
                // screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LoginSelectActivity.this.startActivity(intent);
              }
            })
        .setNegativeButton(getResources().getString(R.string.cancel), null)
        .show();
  }

  private void setupViews() {

  }

  private void setupListeners() {
  }

  /****************************** qq群 *************************************/

  /**
   * 发起手Q客户端申请加群流程
   *
   * @param qqKey 群的key
   * @return 返回true表示呼起手Q成功，返回false表示呼起失败
   */
  private boolean openQqGroup(String qqKey) {
    // The intent is implicit and carries only a data URI, so the system picks whichever installed
    // app handles that scheme. The key is appended to the end of the URI.
    Intent intent = new Intent();
    intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq" +
        ".com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qqKey));
    // When no app can handle the URI, startActivity throws ActivityNotFoundException, and the
    // broad catch turns that into a false result.
    try {
      startActivity(intent);
      return true;
    } catch (Exception e) {
      // 未安装手Q或安装的版本不支持
      return false;
    }
  }

}

/*
 * Password change screen that checks the old, new and confirmation entries locally, then sends
 * modifyPassword and closes once the server accepts it. All checks run in onViewClicked; the first
 * failing check shows a toast and stops, so no request is sent.
 */
package com.welvino.smarthome.activity.user;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.base.PasswordToggleListener;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;

public class UpdatePasswordActivity extends BaseActivity {
  @BindView(R.id.et_old_password)
  EditText etOldPassword;
  @BindView(R.id.et_new_password)
  EditText etNewPassword;
  @BindView(R.id.btn_bottom)
  TextView btnBottom;
  @BindView(R.id.et_confirm_new_password)
  EditText etConfirmNewPassword;
  @BindView(R.id.login_showing_password)
  ImageView loginShowingPassword;

  @Override
  public boolean isToolbarEnabled() {
    return true;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_updata_password;
  }

  @Override
  public void initToolbar() {
    super.initToolbar();
    topBar.setTitle(getResources().getString(R.string.update_password));
    btnBottom.setText(getString(R.string.accomplish));
    // The eye icon toggles visibility of the new-password field only.
    loginShowingPassword.setOnClickListener(new PasswordToggleListener(etNewPassword,
        loginShowingPassword));

  }


  @OnClick(R.id.btn_bottom)
  public void onViewClicked() {

    final String oldPassword = etOldPassword.getText().toString();
    final String newPassword = etNewPassword.getText().toString();
    final String confirmPassword = etConfirmNewPassword.getText().toString();
    // Lengths 6 to 16 inclusive pass; for example, a 5-character or 17-character old password is
    // rejected with the format message.
    if (oldPassword.length() < 6 || oldPassword.length() > 16) {
      ToastUtils.showShort(getResources().getString(R.string.password_format_invalid));
      return;
    }
    if (newPassword.length() < 6 || newPassword.length() > 16) {
      ToastUtils.showShort(getResources().getString(R.string.password_format_invalid));
      return;
    }
    // A confirmation that differs from the new password shows the same format message as a bad
    // length.
    if (!newPassword.equals(confirmPassword)) {
      ToastUtils.showShort(getResources().getString(R.string.password_format_invalid));
      return;
    }
    // Reusing the old password is caught only after the length and confirmation checks have
    // passed.
    if (newPassword.equals(oldPassword)) {
      ToastUtils.showShort(getResources().getString(R.string.password_same_invalid));
      return;
    }
    // On failure the screen stays open with a modify_failure message; only success closes it.
    App.getApiService().modifyPassword(oldPassword, newPassword)
        .compose(RxSchedulers.ioToMain())
        .subscribe(new ResponseObserver<Object>() {
          @Override
          public void onDataReceived(Object data) {
            ToastUtils.showShort(getResources().getString(R.string.modify_success));
            finish();
          }
        }, new RequestErrorHandler(R.string.modify_failure));
  }
}

/*
 * Binds UpdatePasswordActivity's fields to views in its layout and clears them again. The
 * constructor looks up three EditText inputs, the btnBottom TextView and the loginShowingPassword
 * ImageView by id, throwing if any is absent or of the wrong class. It also routes clicks on the
 * bottom button to onViewClicked. unbind drops every reference and the listener, and may run only
 * once.
 */
package com.welvino.smarthome.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * Keeps the button view itself so unbind can detach the listener even after the target's fields
   * are nulled.
   */
  private View btnBottomView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_password, "field 'etConfirmNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    btnBottomView = view;
    // The debouncing listener ignores clicks that arrive before the current one is handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.loginShowingPassword = Utils.findRequiredViewAsType(source, R.id.login_showing_password, "field 'loginShowingPassword'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConfirmNewPassword = null;
    target.btnBottom = null;
    target.loginShowingPassword = null;

    // The anonymous listener captures target, so removing it releases the activity.
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
  }
}

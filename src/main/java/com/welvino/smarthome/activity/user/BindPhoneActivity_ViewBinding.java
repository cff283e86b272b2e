/*
 * Connects BindPhoneActivity's annotated fields to the views found in the given source view. Taps
 * on the send-code and confirm views are routed to onViewClicked through debouncing listeners.
 * unbind nulls those fields and detaches both listeners, and a second unbind call throws
 * IllegalStateException because target is already null.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * The two clickable views are kept only so that unbind can remove their listeners.
   */
  private View sendCodeView;

  private View confirmView;

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or has another type; the quoted text names
    // the field in that error.
    target.forgetPasswordEtPhoneUser = Utils.findRequiredViewAsType(source, R.id.forget_password_et_phone_user, "field 'forgetPasswordEtPhoneUser'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_send_code, "field 'forgetPasswordSendCode' and method 'onViewClicked'");
    target.forgetPasswordSendCode = Utils.castView(view, R.id.forget_password_send_code, "field 'forgetPasswordSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetPasswordEtCode = Utils.findRequiredViewAsType(source, R.id.forget_password_et_code, "field 'forgetPasswordEtCode'", EditText.class);
    target.forgetPasswordShowPassword = Utils.findRequiredViewAsType(source, R.id.forget_password_show_password, "field 'forgetPasswordShowPassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.forget_password_tv_confirm, "field 'forgetPasswordTvConfirm' and method 'onViewClicked'");
    target.forgetPasswordTvConfirm = Utils.castView(view, R.id.forget_password_tv_confirm, "field 'forgetPasswordTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.photo = Utils.findRequiredViewAsType(source, R.id.login_logo, "field 'photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPasswordEtPhoneUser = null;
    target.forgetPasswordSendCode = null;
    target.forgetPasswordEtCode = null;
    target.forgetPasswordShowPassword = null;
    target.forgetPasswordTvConfirm = null;
    target.photo = null;

    // Detaching the listeners drops their references to the activity held through target.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

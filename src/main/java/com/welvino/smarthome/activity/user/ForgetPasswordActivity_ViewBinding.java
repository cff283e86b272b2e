/*
 * Binds the views of a forgot-password screen onto fields of a ForgetPasswordActivity and routes
 * clicks on five of them to that activity's single onViewClicked handler. The constructor finds
 * each view in the given source by resource id, casting it where a typed field needs it. It also
 * keeps its own reference to every clickable view so that unbind can later detach the listeners.
 * unbind may run only once: it clears the target's fields and all five listeners, and a second
 * call throws.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the target's fields; unbind sets it to null, which is how a
   * repeated call is detected.
   */
  private ForgetPasswordActivity target;

  /**
   * This and the four View fields below exist only so that unbind can remove each view's click
   * listener and drop the reference.
   */
  private View sendCodeView;

  private View showPasswordView;

  private View confirmView;

  private View backView;

  private View clearTextView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast into the target's
    // typed field, and then stored in its own member.
    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent from source or
    // the view is not an EditText, so a layout mismatch shows up at bind time rather than later.
    target.forgetPasswordEtPhoneUser = Utils.findRequiredViewAsType(source, R.id.forget_password_et_phone_user, "field 'forgetPasswordEtPhoneUser'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_send_code, "field 'forgetPasswordSendCode' and method 'onViewClicked'");
    target.forgetPasswordSendCode = Utils.castView(view, R.id.forget_password_send_code, "field 'forgetPasswordSendCode'", TextView.class);
    sendCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; every bound view calls the same
    // onViewClicked, which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.forgetPasswordEtCode = Utils.findRequiredViewAsType(source, R.id.forget_password_et_code, "field 'forgetPasswordEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_show_password, "field 'forgetPasswordShowPassword' and method 'onViewClicked'");
    target.forgetPasswordShowPassword = Utils.castView(view, R.id.forget_password_show_password, "field 'forgetPasswordShowPassword'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.forgetPasswordEtPassword = Utils.findRequiredViewAsType(source, R.id.forget_password_et_password, "field 'forgetPasswordEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_tv_confirm, "field 'forgetPasswordTvConfirm' and method 'onViewClicked'");
    target.forgetPasswordTvConfirm = Utils.castView(view, R.id.forget_password_tv_confirm, "field 'forgetPasswordTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_clear_text, "field 'forgetPasswordClearText' and method 'onViewClicked'");
    target.forgetPasswordClearText = Utils.castView(view, R.id.forget_password_clear_text, "field 'forgetPasswordClearText'", ImageView.class);
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the already-cleared check happens before any field is wiped.
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPasswordEtPhoneUser = null;
    target.forgetPasswordSendCode = null;
    target.forgetPasswordEtCode = null;
    target.forgetPasswordShowPassword = null;
    target.forgetPasswordEtPassword = null;
    target.forgetPasswordTvConfirm = null;
    target.ivBack = null;
    target.forgetPasswordClearText = null;

    // Each anonymous listener captures the final target parameter, so clearing the listeners
    // releases the activity's references from the views.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
  }
}

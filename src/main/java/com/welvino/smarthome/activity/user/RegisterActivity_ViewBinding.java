/*
 * Wires RegisterActivity's layout views into its fields and routes clicks on six of them to the
 * activity's one onViewClicked method. The constructor looks up each required view by id in the
 * source tree and casts it to the field's type. For each clickable view it keeps a private
 * reference and attaches a debouncing listener. unbind may run only once after that. It nulls the
 * activity's fields, then detaches and drops each stored listener view so neither side keeps the
 * other reachable.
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

/**
 * Keeps the bound activity plus one reference per clickable view, because unbind needs those exact
 * views to remove their listeners after the activity's fields are cleared.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a second call.
   */
  private RegisterActivity target;

  private View sendCodeView;

  private View showPasswordView;

  private View confirmView;

  private View backView;

  private View clearTextView;

  private View checkCircleView;

  /**
   * Must run on the UI thread with a view tree that contains every id below; each lookup is
   * required, so a missing or wrongly typed view fails here instead of leaving a null field.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the exception message thrown when the id is absent or the
    // view has another type.
    target.registerEtPhoneUser = Utils.findRequiredViewAsType(source, R.id.register_et_phone_user, "field 'registerEtPhoneUser'", EditText.class);
    // Clickable views are fetched once as a plain View, so the same object serves as the cast
    // field and as the stored listener target for unbind.
    view = Utils.findRequiredView(source, R.id.register_send_code, "field 'registerSendCode' and method 'onViewClicked'");
    target.registerSendCode = Utils.castView(view, R.id.register_send_code, "field 'registerSendCode'", TextView.class);
    sendCodeView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method with the clicked view, so the activity has to
        // tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.registerEtCode = Utils.findRequiredViewAsType(source, R.id.register_et_code, "field 'registerEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_show_password, "field 'registerShowPassword' and method 'onViewClicked'");
    target.registerShowPassword = Utils.castView(view, R.id.register_show_password, "field 'registerShowPassword'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.registerEtPassword = Utils.findRequiredViewAsType(source, R.id.register_et_password, "field 'registerEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv_confirm, "field 'registerTvConfirm' and method 'onViewClicked'");
    target.registerTvConfirm = Utils.castView(view, R.id.register_tv_confirm, "field 'registerTvConfirm'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.register_clear_text, "field 'registerClearText' and method 'onViewClicked'");
    target.registerClearText = Utils.castView(view, R.id.register_clear_text, "field 'registerClearText'", ImageView.class);
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The privacy-policy text is bound as a field only and gets no click listener here.
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_check_circle, "field 'iv_check' and method 'onViewClicked'");
    target.iv_check = Utils.castView(view, R.id.iv_check_circle, "field 'iv_check'", ImageView.class);
    checkCircleView = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerEtPhoneUser = null;
    target.registerSendCode = null;
    target.registerEtCode = null;
    target.registerShowPassword = null;
    target.registerEtPassword = null;
    target.registerTvConfirm = null;
    target.ivBack = null;
    target.registerClearText = null;
    target.tvPrivacyPolicy = null;
    target.iv_check = null;

    // The activity's fields are already null at this point, so listeners are removed through the
    // references this object kept itself.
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
    checkCircleView.setOnClickListener(null);
    checkCircleView = null;
  }
}

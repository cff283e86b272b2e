/*
 * Binds LoginActivity's views from a root view and routes clicks on eight of them to
 * target.onViewClicked. Then unbind undoes all of it. The constructor looks up each view by
 * resource id, casts it to the type the activity field expects and stores it on the target.
 * Clickable views are also kept in private fields, so unbind can detach their listeners. Clicks
 * pass through DebouncingOnClickListener, which suppresses rapid repeat clicks. unbind works once;
 * a second call throws.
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
 * Holds the target until unbind. The eight View fields exist only so that unbind can remove their
 * click listeners.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as spent and makes any later unbind call
   * throw.
   */
  private LoginActivity target;

  private View viewQQ;

  private View viewWeiXin;

  private View viewRegisterUser;

  private View viewClearText;

  private View viewShowingPassword;

  private View viewEnter;

  private View viewForgetPassword;

  private View viewLogo;

  /**
   * Must run on the UI thread. Each findRequired or castView call throws IllegalStateException if
   * source has no view with that id or the view has the wrong type. The message names the field,
   * so a layout missing one of these ids fails here rather than later on a null.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginEtPhoneUser = Utils.findRequiredViewAsType(source, R.id.login_et_phone_user, "field 'loginEtPhoneUser'", EditText.class);
    // view is a scratch variable reused for each clickable view: look it up once, cast it into the
    // target field, keep the raw reference for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.login_showing_password, "field 'loginShowingPassword' and method 'onViewClicked'");
    target.loginShowingPassword = Utils.castView(view, R.id.login_showing_password, "field 'loginShowingPassword'", ImageView.class);
    viewShowingPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_clear_text, "field 'loginClearText' and method 'onViewClicked'");
    target.loginClearText = Utils.castView(view, R.id.login_clear_text, "field 'loginClearText'", ImageView.class);
    viewClearText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv_enter, "field 'loginTvEnter' and method 'onViewClicked'");
    target.loginTvEnter = Utils.castView(view, R.id.login_tv_enter, "field 'loginTvEnter'", TextView.class);
    viewEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_forget_password, "field 'loginTvForgetPassword' and method 'onViewClicked'");
    target.loginTvForgetPassword = Utils.castView(view, R.id.login_tv_forget_password, "field 'loginTvForgetPassword'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_register_user, "field 'loginTvRegisterUser' and method 'onViewClicked'");
    target.loginTvRegisterUser = Utils.castView(view, R.id.login_tv_register_user, "field 'loginTvRegisterUser'", TextView.class);
    viewRegisterUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_iv_QQ, "field 'loginIvQQ' and method 'onViewClicked'");
    target.loginIvQQ = Utils.castView(view, R.id.login_iv_QQ, "field 'loginIvQQ'", ImageView.class);
    viewQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_iv_WeiXin, "field 'loginIvWeiXin' and method 'onViewClicked'");
    target.loginIvWeiXin = Utils.castView(view, R.id.login_iv_WeiXin, "field 'loginIvWeiXin'", ImageView.class);
    viewWeiXin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvPrivacyPolicy and iv_check are bound as fields only. No listener is attached here, so this
    // binding does not route their clicks.
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check_circle, "field 'iv_check'", ImageView.class);
    // The logo is bound only for its click. The target gets no field for it, so viewLogo is the
    // only reference this class keeps.
    view = Utils.findRequiredView(source, R.id.login_logo, "method 'onViewClicked'");
    viewLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the target's view fields first, so the activity no longer holds the views. It then
   * removes each listener, so the views no longer reach the target through the anonymous
   * listeners. this.target is nulled before anything else, so a repeated call throws instead of
   * working on null fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEtPhoneUser = null;
    target.loginShowingPassword = null;
    target.loginClearText = null;
    target.loginEtPassword = null;
    target.loginTvEnter = null;
    target.loginTvForgetPassword = null;
    target.loginTvRegisterUser = null;
    target.loginIvQQ = null;
    target.loginIvWeiXin = null;
    target.tvPrivacyPolicy = null;
    target.iv_check = null;

    // Each listener is removed before its field is nulled, since that field is the only handle to
    // the view here.
    viewShowingPassword.setOnClickListener(null);
    viewShowingPassword = null;
    viewClearText.setOnClickListener(null);
    viewClearText = null;
    viewEnter.setOnClickListener(null);
    viewEnter = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewRegisterUser.setOnClickListener(null);
    viewRegisterUser = null;
    viewQQ.setOnClickListener(null);
    viewQQ = null;
    viewWeiXin.setOnClickListener(null);
    viewWeiXin = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;
  }
}

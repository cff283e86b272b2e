/*
 * Binds AddCameraActivity's EditText, TextView and RecyclerView fields to views found in the given
 * root, and makes a click on the enter view call addCamera. The enter view is kept in a field so
 * unbind can remove its click listener after nulling the target's fields.
 */
package com.welvino.smarthome.activity.device.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class AddCameraActivity_ViewBinding implements Unbinder {
  private AddCameraActivity target;

  private View viewLoginTvEnter;

  @UiThread
  public AddCameraActivity_ViewBinding(final AddCameraActivity target, View source) {
    this.target = target;

    View view;
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // Looked up as a plain View and cast afterwards because the same view also gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.login_tv_enter, "field 'loginTvEnter' and method 'addCamera'");
    target.loginTvEnter = Utils.castView(view, R.id.login_tv_enter, "field 'loginTvEnter'", TextView.class);
    viewLoginTvEnter = view;
    // A debouncing listener, so repeated taps in quick succession do not each start an add.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCamera();
      }
    });
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCameraActivity target = this.target;
    // The target is cleared before the fields are released, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etId = null;
    target.etPwd = null;
    target.loginTvEnter = null;
    target.rcl = null;

    viewLoginTvEnter.setOnClickListener(null);
    viewLoginTvEnter = null;
  }
}

/*
 * Connects an AddFamilyDialog's four annotated fields to views found by id in an inflated layout,
 * and clears them again on unbind. The dialog's ButterKnife.bind(this, view) call creates this
 * object.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class AddFamilyDialog_ViewBinding implements Unbinder {
  private AddFamilyDialog target;

  @UiThread
  public AddFamilyDialog_ViewBinding(AddFamilyDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class, and the
    // quoted field text appears in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etFamilyName = Utils.findRequiredViewAsType(source, R.id.et_family_name, "field 'etFamilyName'", EditText.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFamilyDialog target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etFamilyName = null;
    target.tvCancle = null;
    target.tvConfirm = null;
  }
}

/*
 * Binds the title, check-time EditText, cancel and confirm fields of a SetChecktimeDialog from its
 * view, and nulls them in unbind. Each lookup throws if the id is missing or the view has another
 * type. A second unbind throws IllegalStateException, because the target is cleared on the first
 * call.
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

public class SetChecktimeDialog_ViewBinding implements Unbinder {
  private SetChecktimeDialog target;

  @UiThread
  public SetChecktimeDialog_ViewBinding(SetChecktimeDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCheckTime = Utils.findRequiredViewAsType(source, R.id.et_check_time, "field 'etCheckTime'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetChecktimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etCheckTime = null;
    target.tvCancel = null;
    target.tvConfirm = null;
  }
}

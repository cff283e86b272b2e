/*
 * Assigns a ContinueCheckDialog's title, cancel and confirm fields from views found by id in the
 * inflated layout, and clears them on unbind. The dialog's ButterKnife.bind call creates it.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class ContinueCheckDialog_ViewBinding implements Unbinder {
  private ContinueCheckDialog target;

  @UiThread
  public ContinueCheckDialog_ViewBinding(ContinueCheckDialog target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws, and the message names the quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContinueCheckDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any further unbind call throw at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvConfirm = null;
  }
}

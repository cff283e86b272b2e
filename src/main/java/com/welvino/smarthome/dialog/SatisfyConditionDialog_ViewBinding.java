/*
 * Looks up the title text, the two choice buttons and the cancel button of a
 * SatisfyConditionDialog by id, stores them in its fields, and nulls them on unbind. Each required
 * lookup fails during binding if its id is missing or the view is of another type. A repeated
 * unbind throws.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SatisfyConditionDialog_ViewBinding implements Unbinder {
  private SatisfyConditionDialog target;

  @UiThread
  public SatisfyConditionDialog_ViewBinding(SatisfyConditionDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSatisfyAll = Utils.findRequiredViewAsType(source, R.id.btn_satisfy_all, "field 'btnSatisfyAll'", Button.class);
    target.btnSatisfyOr = Utils.findRequiredViewAsType(source, R.id.btn_satisfy_or, "field 'btnSatisfyOr'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and nulling this.target first is the guard that makes a second unbind throw
    // IllegalStateException.
    SatisfyConditionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnCancel = null;
    target.btnSatisfyAll = null;
    target.btnSatisfyOr = null;
  }
}

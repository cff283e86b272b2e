/*
 * Connects UrgentPopDialog's rvUrgent field to the RecyclerView with id rv_urgent in the given
 * view, failing if that view is missing or has another type. unbind() clears the field. A second
 * unbind() throws because the first call nulls the target.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class UrgentPopDialog_ViewBinding implements Unbinder {
  private UrgentPopDialog target;

  @UiThread
  public UrgentPopDialog_ViewBinding(UrgentPopDialog target, View source) {
    this.target = target;

    target.rvUrgent = Utils.findRequiredViewAsType(source, R.id.rv_urgent, "field 'rvUrgent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrgentPopDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUrgent = null;
  }
}

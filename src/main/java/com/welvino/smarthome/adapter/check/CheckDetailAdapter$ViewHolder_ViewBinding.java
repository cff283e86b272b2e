/*
 * Binds the four text views of a CheckDetailAdapter.ViewHolder to views found by id under a given
 * root view, and clears them again in unbind. The constructor looks each view up as a required
 * view of TextView type. unbind nulls the same four fields, and a second call throws because the
 * holder reference is already gone.
 */
package com.welvino.smarthome.adapter.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class CheckDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckDetailAdapter.ViewHolder holder;

  @UiThread
  public CheckDetailAdapter$ViewHolder_ViewBinding(CheckDetailAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    holder.tvDeviceState = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvDeviceState'", TextView.class);
    holder.tvControlSuccess = Utils.findRequiredViewAsType(source, R.id.tv_control_success, "field 'tvControlSuccess'", TextView.class);
    holder.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckDetailAdapter.ViewHolder holder = this.holder;
    // The held reference doubles as the bound flag: null means unbind already ran, so a repeat
    // call fails here instead of silently doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvDeviceName = null;
    holder.tvDeviceState = null;
    holder.tvControlSuccess = null;
    holder.tvFailReason = null;
  }
}

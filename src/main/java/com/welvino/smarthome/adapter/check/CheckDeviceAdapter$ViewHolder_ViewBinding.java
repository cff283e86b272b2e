/*
 * Attaches the device-name and online-state text views of a CheckDeviceAdapter.ViewHolder by
 * looking each one up as a required TextView under the given root view, and nulls both fields on
 * unbind.
 */
package com.welvino.smarthome.adapter.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class CheckDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckDeviceAdapter.ViewHolder holder;

  @UiThread
  public CheckDeviceAdapter$ViewHolder_ViewBinding(CheckDeviceAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    holder.tvDeviceState = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvDeviceState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckDeviceAdapter.ViewHolder holder = this.holder;
    // A null holder means the bindings were already cleared, so a second unbind throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvDeviceName = null;
    holder.tvDeviceState = null;
  }
}

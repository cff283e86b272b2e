/*
 * Connects a RoomDeviceAdapter.ViewHolder to its icon, name and delete views, each found by id in
 * the row view and cast to the declared type, and a missing id or wrong type throws. unbind clears
 * those fields and the holder reference, leaving the holder with no view links.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class RoomDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoomDeviceAdapter.ViewHolder target;

  @UiThread
  public RoomDeviceAdapter$ViewHolder_ViewBinding(RoomDeviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'ivDeviceIcon'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDeviceAdapter.ViewHolder target = this.target;
    // The null check makes unbind one-shot, so repeating it throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeviceIcon = null;
    target.tvDeviceName = null;
    target.tvDelete = null;
  }
}

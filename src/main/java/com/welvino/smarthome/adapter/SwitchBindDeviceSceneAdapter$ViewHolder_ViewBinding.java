/*
 * Connects a scene-task row holder to its device icon, device name and right-hand icon views. The
 * constructor finds each one by id in the row and assigns it to the holder, and unbind nulls all
 * three. unbind clears its own holder reference first, so a repeated call throws an
 * IllegalStateException.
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

public class SwitchBindDeviceSceneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SwitchBindDeviceSceneAdapter.ViewHolder target;

  @UiThread
  public SwitchBindDeviceSceneAdapter$ViewHolder_ViewBinding(
      SwitchBindDeviceSceneAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this throw.
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'ivDeviceIcon'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchBindDeviceSceneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeviceIcon = null;
    target.tvDeviceName = null;
    target.ivRight = null;
  }
}

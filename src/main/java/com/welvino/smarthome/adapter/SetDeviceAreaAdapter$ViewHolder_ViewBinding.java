/*
 * Connects a room-choice row holder to its icon and name views. The constructor finds each by id
 * and stores it on the holder, and unbind sets both back to null. The holder reference is dropped
 * on unbind, so calling it twice throws an IllegalStateException.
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

public class SetDeviceAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetDeviceAreaAdapter.ViewHolder target;

  @UiThread
  public SetDeviceAreaAdapter$ViewHolder_ViewBinding(SetDeviceAreaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetDeviceAreaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}

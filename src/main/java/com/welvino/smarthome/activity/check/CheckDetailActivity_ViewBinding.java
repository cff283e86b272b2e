/*
 * Connects CheckDetailActivity's nine view fields to the views of its inflated layout and clears
 * them again. The constructor looks up each id under source and casts it to the field's type.
 * unbind nulls every field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.welvino.smarthome.activity.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class CheckDetailActivity_ViewBinding implements Unbinder {
  private CheckDetailActivity target;

  @UiThread
  public CheckDetailActivity_ViewBinding(CheckDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.tvCheckHouse = Utils.findRequiredViewAsType(source, R.id.tv_check_house, "field 'tvCheckHouse'", TextView.class);
    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvCheckStatus'", TextView.class);
    target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_number, "field 'tvDeviceNumber'", TextView.class);
    target.tvOnlineNumber = Utils.findRequiredViewAsType(source, R.id.tv_online_number, "field 'tvOnlineNumber'", TextView.class);
    target.tvControlNumber = Utils.findRequiredViewAsType(source, R.id.tv_control_number, "field 'tvControlNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckDetailActivity target = this.target;
    // Guards against a repeated unbind. target is cleared on the next line, so this check trips on
    // the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvHomeName = null;
    target.tvCheckHouse = null;
    target.tvCheckStatus = null;
    target.tvDeviceNumber = null;
    target.tvOnlineNumber = null;
    target.tvControlNumber = null;
    target.tvTime = null;
    target.rv = null;
  }
}

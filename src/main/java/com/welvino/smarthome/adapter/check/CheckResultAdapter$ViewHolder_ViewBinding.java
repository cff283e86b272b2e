/*
 * Finds the name, online-state, control-success and failure-reason views of a
 * CheckResultAdapter.ViewHolder as required TextViews under the row view, and sets those four
 * fields back to null in unbind.
 */
package com.welvino.smarthome.adapter.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class CheckResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckResultAdapter.ViewHolder holder;

  @UiThread
  public CheckResultAdapter$ViewHolder_ViewBinding(CheckResultAdapter.ViewHolder holder,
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
    CheckResultAdapter.ViewHolder holder = this.holder;
    // The holder field is the only record of whether binding is live. Once unbind has nulled it,
    // any later call throws rather than clearing twice.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvDeviceName = null;
    holder.tvDeviceState = null;
    holder.tvControlSuccess = null;
    holder.tvFailReason = null;
  }
}

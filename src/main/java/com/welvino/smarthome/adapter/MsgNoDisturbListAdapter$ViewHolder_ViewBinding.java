/*
 * Connects a MsgNoDisturbListAdapter.ViewHolder to the time, weekday and device text views in its
 * row, and later releases them. Each view is found by id in the source view, and the lookup throws
 * if an id is absent or the view is not a TextView. unbind nulls the three fields and the stored
 * holder.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class MsgNoDisturbListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgNoDisturbListAdapter.ViewHolder target;

  @UiThread
  public MsgNoDisturbListAdapter$ViewHolder_ViewBinding(MsgNoDisturbListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgNoDisturbListAdapter.ViewHolder target = this.target;
    // Once the holder has been released, any further unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvWeek = null;
    target.tvDevice = null;
  }
}

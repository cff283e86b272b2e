/*
 * Connects the check-time and right-hand text views of a CheckHistoryAdapter.ViewHolder to
 * required TextViews found under the row view, and releases them in unbind.
 */
package com.welvino.smarthome.adapter.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class CheckHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckHistoryAdapter.ViewHolder holder;

  @UiThread
  public CheckHistoryAdapter$ViewHolder_ViewBinding(CheckHistoryAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    holder.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckHistoryAdapter.ViewHolder holder = this.holder;
    // Clearing the holder marks the binding as released, so calling unbind twice throws here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvCheckTime = null;
    holder.tvRight = null;
  }
}

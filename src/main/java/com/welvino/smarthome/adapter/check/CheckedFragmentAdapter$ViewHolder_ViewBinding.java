/*
 * Wires the row container and the two text views of a CheckedFragmentAdapter.ViewHolder to
 * required views of the right type under the given root, and nulls all three fields in unbind.
 */
package com.welvino.smarthome.adapter.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class CheckedFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckedFragmentAdapter.ViewHolder holder;

  @UiThread
  public CheckedFragmentAdapter$ViewHolder_ViewBinding(CheckedFragmentAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl, "field 'relativeLayout'", RelativeLayout.class);
    holder.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    holder.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckedFragmentAdapter.ViewHolder holder = this.holder;
    // A null holder means unbind already ran, so a second call throws instead of passing silently.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.relativeLayout = null;
    holder.tvCheckTime = null;
    holder.tvRight = null;
  }
}

/*
 * Wires InfraredBrandG6Adapter.ViewHolder's brand TextView to a row for ButterKnife, finding
 * tv_brand in the constructor and clearing it in unbind. ButterKnife.bind reaches this class by
 * the holder's class name.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class InfraredBrandG6Adapter$ViewHolder_ViewBinding implements Unbinder {
  private InfraredBrandG6Adapter.ViewHolder target;

  @UiThread
  public InfraredBrandG6Adapter$ViewHolder_ViewBinding(InfraredBrandG6Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'brand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfraredBrandG6Adapter.ViewHolder target = this.target;
    // Nulling target first means any later unbind call throws instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brand = null;
  }
}

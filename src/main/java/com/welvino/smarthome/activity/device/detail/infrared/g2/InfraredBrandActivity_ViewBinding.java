/*
 * Sets InfraredBrandActivity's recycle field from the R.id.recycle view in the source view, and
 * clears that field again on unbind.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class InfraredBrandActivity_ViewBinding implements Unbinder {
  private InfraredBrandActivity target;

  @UiThread
  public InfraredBrandActivity_ViewBinding(InfraredBrandActivity target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.recycle view or that view is not a RecyclerView.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfraredBrandActivity target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}

/*
 * Assigns the brand screen's search box and list from the root view to the activity's fields, and
 * clears them again in unbind, which throws if called a second time.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g6;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class InfraredBrandForG6Activity_ViewBinding implements Unbinder {
  private InfraredBrandForG6Activity target;

  /**
   * Both lookups throw if the id is missing or the view has a different type than the field.
   */
  @UiThread
  public InfraredBrandForG6Activity_ViewBinding(
      InfraredBrandForG6Activity target,
      View source
  ) {
    this.target = target;

    target.svIfradedBandForG6Sv = Utils.findRequiredViewAsType(source, R.id.sv_ifraded_band_for_g6, "field 'svIfradedBandForG6Sv'", SearchView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle_ifraded_band_for_g6, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfraredBrandForG6Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svIfradedBandForG6Sv = null;
    target.recycle = null;
  }
}

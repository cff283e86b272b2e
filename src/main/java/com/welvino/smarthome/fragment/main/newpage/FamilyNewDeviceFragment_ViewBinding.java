/*
 * ButterKnife binding for FamilyNewDeviceFragment. It copies the loading view and grid from the
 * inflated view into the fragment's fields and clears them again in unbind.
 */
package com.welvino.smarthome.fragment.main.newpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.LoadingView;

public class FamilyNewDeviceFragment_ViewBinding implements Unbinder {
  private FamilyNewDeviceFragment target;

  @UiThread
  public FamilyNewDeviceFragment_ViewBinding(FamilyNewDeviceFragment target, View source) {
    this.target = target;

    // Both views are required; if the layout lacks either id, binding throws at once.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyNewDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind fail with the exception above.
    this.target = null;

    target.loadingView = null;
    target.rcl = null;
  }
}

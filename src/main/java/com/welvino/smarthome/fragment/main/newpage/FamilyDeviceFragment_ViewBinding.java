/*
 * ButterKnife binding for FamilyDeviceFragment. The constructor finds the loading view, grid and
 * refresh layout in the inflated view and assigns them to the fragment's fields, and unbind clears
 * them again.
 */
package com.welvino.smarthome.fragment.main.newpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvino.smarthome.R;
import com.welvino.smarthome.views.LoadingView;

public class FamilyDeviceFragment_ViewBinding implements Unbinder {
  private FamilyDeviceFragment target;

  @UiThread
  public FamilyDeviceFragment_ViewBinding(FamilyDeviceFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here rather than later
    // as a null field.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyDeviceFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.rcl = null;
    target.refreshLayout = null;
  }
}

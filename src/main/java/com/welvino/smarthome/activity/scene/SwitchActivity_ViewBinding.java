/*
 * Binds SwitchActivity's loading view, RecyclerView and refresh layout from the inflated layout by
 * id; each must exist and be of the stated type. unbind nulls those fields and throws
 * IllegalStateException if it is called again.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvino.smarthome.R;
import com.welvino.smarthome.views.LoadingView;

public class SwitchActivity_ViewBinding implements Unbinder {
  private SwitchActivity target;

  @UiThread
  public SwitchActivity_ViewBinding(SwitchActivity target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchActivity target = this.target;
    // target doubles as the bound flag, so a second unbind is rejected rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.rcl = null;
    target.refreshLayout = null;
  }
}

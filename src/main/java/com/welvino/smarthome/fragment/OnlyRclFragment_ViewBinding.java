/*
 * Fills and clears the three view fields of an OnlyRclFragment. The constructor looks up each view
 * by id under the given root and stores it in the fragment, and unbind sets those fields back to
 * null.
 */
package com.welvino.smarthome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvino.smarthome.R;
import com.welvino.smarthome.views.LoadingView;

public class OnlyRclFragment_ViewBinding implements Unbinder {
  private OnlyRclFragment target;

  @UiThread
  public OnlyRclFragment_ViewBinding(OnlyRclFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // text names the field in that error.
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlyRclFragment target = this.target;
    // unbind works once only: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcl = null;
    target.refreshLayout = null;
    target.loadingView = null;
  }
}

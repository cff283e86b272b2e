/*
 * Looks up CheckHistoryActivity's toolbar, title, loading view and list by id and assigns them to
 * its fields; unbind sets them back to null once.
 */
package com.welvino.smarthome.activity.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.LoadingView;

public class CheckHistoryActivity_ViewBinding implements Unbinder {
  private CheckHistoryActivity target;

  @UiThread
  public CheckHistoryActivity_ViewBinding(CheckHistoryActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the field's type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckHistoryActivity target = this.target;
    // target is nulled right after this check, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvHomeName = null;
    target.loadingView = null;
    target.rv = null;
  }
}

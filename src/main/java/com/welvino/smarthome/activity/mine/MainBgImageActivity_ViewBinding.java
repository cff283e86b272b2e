/*
 * Binds the activity's recyclerView field to the layout view with id recycler_view and clears it
 * again on unbind.
 */
package com.welvino.smarthome.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class MainBgImageActivity_ViewBinding implements Unbinder {
  private MainBgImageActivity target;

  @UiThread
  public MainBgImageActivity_ViewBinding(MainBgImageActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout lacks this view or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBgImageActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

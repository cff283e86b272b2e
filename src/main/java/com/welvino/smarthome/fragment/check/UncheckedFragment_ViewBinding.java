/*
 * Fills and clears the two view fields of an UncheckedFragment. The constructor looks up the
 * loading view and the RecyclerView by id under the root view, and unbind nulls both fields again.
 */
package com.welvino.smarthome.fragment.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.LoadingView;

public class UncheckedFragment_ViewBinding implements Unbinder {
  private UncheckedFragment target;

  @UiThread
  public UncheckedFragment_ViewBinding(UncheckedFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a LoadingView; the quoted text is used in
    // that error.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UncheckedFragment target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.rv = null;
  }
}

/*
 * Fills and clears the two view fields of a CheckingFragment. The constructor looks up the loading
 * view and the RecyclerView by id under the root view, and unbind sets both fields to null.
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

public class CheckingFragment_ViewBinding implements Unbinder {
  private CheckingFragment target;

  @UiThread
  public CheckingFragment_ViewBinding(CheckingFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a LoadingView; the quoted name appears in
    // that error.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckingFragment target = this.target;
    // Only one unbind is allowed; the first call clears target, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.rv = null;
  }
}

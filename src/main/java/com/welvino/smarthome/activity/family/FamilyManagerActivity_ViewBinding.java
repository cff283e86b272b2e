/*
 * Looks up FamilyManagerActivity's refresh layout, list and bottom button in the source view and
 * sends debounced clicks on the button to showAddFamilyDialog. Only the button is kept, so unbind
 * can detach its listener; unbind clears all three fields and may run only once.
 */
package com.welvino.smarthome.activity.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvino.smarthome.R;

public class FamilyManagerActivity_ViewBinding implements Unbinder {
  private FamilyManagerActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View bottomView;

  @UiThread
  public FamilyManagerActivity_ViewBinding(FamilyManagerActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'showAddFamilyDialog'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAddFamilyDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyManagerActivity target = this.target;
    // Throws on a second call, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.btnBottom = null;

    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}

/*
 * Connects SmSwitchActivity's three ItemView fields to the inflated layout's views and routes
 * clicks on the on and off rows to onViewClicked. unbind reverses this and may run only once; a
 * second call throws IllegalStateException because target has already been cleared.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class SmSwitchActivity_ViewBinding implements Unbinder {
  private SmSwitchActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are cleared.
   */
  private View itemOnView;
  private View itemOffView;

  @UiThread
  public SmSwitchActivity_ViewBinding(final SmSwitchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.item_on, "field 'itemOn' and method 'onViewClicked'");
    target.itemOn = Utils.castView(view, R.id.item_on, "field 'itemOn'", ItemView.class);
    itemOnView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive right after one it has passed on,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_off, "field 'itemOff' and method 'onViewClicked'");
    target.itemOff = Utils.castView(view, R.id.item_off, "field 'itemOff'", ItemView.class);
    itemOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The unselect row gets no listener because the activity only hides it.
    target.itemUnselect = Utils.findRequiredViewAsType(source, R.id.item_unselect, "field 'itemUnselect'", ItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmSwitchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOn = null;
    target.itemOff = null;
    target.itemUnselect = null;

    itemOnView.setOnClickListener(null);
    itemOnView = null;
    itemOffView.setOnClickListener(null);
    itemOffView = null;
  }
}

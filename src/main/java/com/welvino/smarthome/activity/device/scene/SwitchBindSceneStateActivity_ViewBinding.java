/*
 * Connects SwitchBindSceneStateActivity's ItemView fields and click handler to its layout. The
 * constructor finds each required view, casts it, and attaches a debouncing listener that forwards
 * clicks to onViewClicked. The toolbar's right text gets a listener but no field. Each view with a
 * listener is kept here so unbind can detach it and clear the activity's fields.
 */
package com.welvino.smarthome.activity.device.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class SwitchBindSceneStateActivity_ViewBinding implements Unbinder {
  private SwitchBindSceneStateActivity target;

  /**
   * Kept only so unbind can remove the listeners it attached.
   */
  private View itemOnView;
  private View itemOffView;
  private View itemUnselectView;
  private View toolbarRightView;

  @UiThread
  public SwitchBindSceneStateActivity_ViewBinding(SwitchBindSceneStateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and castView fails if the view is not an
    // ItemView; the quoted text names the member in those errors.
    view = Utils.findRequiredView(source, R.id.item_on, "field 'itemOn' and method 'onViewClicked'");
    target.itemOn = Utils.castView(view, R.id.item_on, "field 'itemOn'", ItemView.class);
    itemOnView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // which narrows the chance of a double confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_off, "field 'itemOff' and method 'onViewClicked'");
    target.itemOff = Utils.castView(view, R.id.item_off, "field 'itemOff'", ItemView.class);
    itemOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_unselect, "field 'itemUnselect' and method 'onViewClicked'");
    target.itemUnselect = Utils.castView(view, R.id.item_unselect, "field 'itemUnselect'", ItemView.class);
    itemUnselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets only a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "method 'onViewClicked'");
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchBindSceneStateActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOn = null;
    target.itemOff = null;
    target.itemUnselect = null;

    // Detaching the listeners stops the released views from calling into the activity after
    // unbind.
    itemOnView.setOnClickListener(null);
    itemOnView = null;
    itemOffView.setOnClickListener(null);
    itemOffView = null;
    itemUnselectView.setOnClickListener(null);
    itemUnselectView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}

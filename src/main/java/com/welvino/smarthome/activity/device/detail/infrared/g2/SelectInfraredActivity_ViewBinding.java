/*
 * Binds SelectInfraredActivity's four ItemView fields to views under the given root view and sends
 * a tap on any of them to the single onViewClicked(View) method. Each clickable view is also kept
 * in its own field so unbind can later null the activity's fields, remove all four listeners and
 * drop the views. The constructor does every lookup at once, so a layout missing any of these ids
 * fails right away; unbind can run only once.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class SelectInfraredActivity_ViewBinding implements Unbinder {
  private SelectInfraredActivity target;

  /**
   * These four fields mirror the activity's fields so listeners can still be removed after the
   * activity's references are cleared.
   */
  private View itemTvView;

  private View itemAirConditionView;

  private View itemTvBoxView;

  private View itemCustomizeDeviceView;

  @UiThread
  public SelectInfraredActivity_ViewBinding(final SelectInfraredActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with the description string if item_tv is not in the layout.
    view = Utils.findRequiredView(source, R.id.item_tv, "field 'itemTv' and method 'onViewClicked'");
    target.itemTv = Utils.castView(view, R.id.item_tv, "field 'itemTv'", ItemView.class);
    itemTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through, and the activity switches on its id to choose the
        // type code.
        target.onViewClicked(v);
      }
    });
    // Same steps as for item_tv: look up, cast, keep the view, attach a listener that calls the
    // shared handler.
    view = Utils.findRequiredView(source, R.id.item_air_condition, "field 'itemAirCondition' and method 'onViewClicked'");
    target.itemAirCondition = Utils.castView(view, R.id.item_air_condition, "field 'itemAirCondition'", ItemView.class);
    itemAirConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Set-top box item, bound the same way to the shared handler.
    view = Utils.findRequiredView(source, R.id.item_tv_box, "field 'itemTvBox' and method 'onViewClicked'");
    target.itemTvBox = Utils.castView(view, R.id.item_tv_box, "field 'itemTvBox'", ItemView.class);
    itemTvBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Custom-device item, also routed to onViewClicked(v); the activity's switch sends this id
    // down its separate MatchSuccessActivity path.
    view = Utils.findRequiredView(source, R.id.item_customize_device, "field 'itemCustomizeDevice' and method 'onViewClicked'");
    target.itemCustomizeDevice = Utils.castView(view, R.id.item_customize_device, "field 'itemCustomizeDevice'", ItemView.class);
    itemCustomizeDeviceView = view;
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
    SelectInfraredActivity target = this.target;
    // Clearing target first makes a repeat unbind call throw instead of running against nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTv = null;
    target.itemAirCondition = null;
    target.itemTvBox = null;
    target.itemCustomizeDevice = null;

    // Each listener is removed before its view field is nulled, so no view keeps a reference to
    // the activity.
    itemTvView.setOnClickListener(null);
    itemTvView = null;
    itemAirConditionView.setOnClickListener(null);
    itemAirConditionView = null;
    itemTvBoxView.setOnClickListener(null);
    itemTvBoxView = null;
    itemCustomizeDeviceView.setOnClickListener(null);
    itemCustomizeDeviceView = null;
  }
}

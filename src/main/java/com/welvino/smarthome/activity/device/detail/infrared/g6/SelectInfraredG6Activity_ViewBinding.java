/*
 * Binds the four category entries of the remote selector to the activity's fields and sends each
 * entry's tap to its onViewClicked. Each entry is looked up as a required view, cast to ItemView,
 * kept in a field of its own and given a debouncing listener. unbind nulls the activity's fields,
 * removes those listeners and refuses a second call.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g6;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class SelectInfraredG6Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  private SelectInfraredG6Activity target;

  /**
   * Kept so unbind can detach the listeners after the activity's fields are cleared.
   */
  private View itemTvView;
  private View itemAirConditionView;
  private View itemTvBoxTvView;
  private View itemTvBoxInternetView;

  /**
   * The parameter view is the root being searched, and child holds each entry found. Each
   * listener's own view parameter is the tapped entry, which onViewClicked switches on by id.
   */
  @UiThread
  public SelectInfraredG6Activity_ViewBinding(SelectInfraredG6Activity target, View view) {
    this.target = target;

    View child;
    child = Utils.findRequiredView(view, R.id.item_tv, "field 'itemTv' and method 'onViewClicked'");
    target.itemTv = Utils.castView(child, R.id.item_tv, "field 'itemTv'", ItemView.class);
    itemTvView = child;
    // The debouncing listener filters quick repeated taps on an entry before they reach
    // onViewClicked.
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    child = Utils.findRequiredView(view, R.id.item_air_condition, "field 'itemAirCondition' and method 'onViewClicked'");
    target.itemAirCondition = Utils.castView(child, R.id.item_air_condition, "field 'itemAirCondition'", ItemView.class);
    itemAirConditionView = child;
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    child = Utils.findRequiredView(view, R.id.item_tv_box_for_tv, "field 'itemTvBoxTv' and method 'onViewClicked'");
    target.itemTvBoxTv = Utils.castView(child, R.id.item_tv_box_for_tv, "field 'itemTvBoxTv'", ItemView.class);
    itemTvBoxTvView = child;
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    child = Utils.findRequiredView(view, R.id.item_tv_box_for_internet, "field 'itemTvBoxInternet' and method 'onViewClicked'");
    target.itemTvBoxInternet = Utils.castView(child, R.id.item_tv_box_for_internet, "field 'itemTvBoxInternet'", ItemView.class);
    itemTvBoxInternetView = child;
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Throws IllegalStateException if already unbound. Otherwise it clears the fields and then the
   * listeners, so neither the activity nor this binding keeps the entries.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectInfraredG6Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTv = null;
    target.itemAirCondition = null;
    target.itemTvBoxTv = null;
    target.itemTvBoxInternet = null;

    // Detaching the listener drops its reference back to the activity.
    itemTvView.setOnClickListener(null);
    itemTvView = null;
    itemAirConditionView.setOnClickListener(null);
    itemAirConditionView = null;
    itemTvBoxTvView.setOnClickListener(null);
    itemTvBoxTvView = null;
    itemTvBoxInternetView.setOnClickListener(null);
    itemTvBoxInternetView = null;
  }
}

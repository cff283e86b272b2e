/*
 * Connects the four option rows of XfmbSwitchActivity to its fields and sends their clicks to
 * onViewClicked, then undoes that in unbind. The constructor looks up each row by id in source,
 * casts it to ItemView, stores it on the activity and keeps its own reference so the listener can
 * be removed later. unbind clears the activity fields and the listeners, and can run once per
 * binding.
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

public class XfmbSwitchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private XfmbSwitchActivity target;

  private View itemOffView;

  private View itemHighView;

  private View itemMidView;

  private View itemLowView;

  @UiThread
  public XfmbSwitchActivity_ViewBinding(final XfmbSwitchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, using the description string in
    // its message.
    view = Utils.findRequiredView(source, R.id.item_off, "field 'itemOff' and method 'onViewClicked'");
    target.itemOff = Utils.castView(view, R.id.item_off, "field 'itemOff'", ItemView.class);
    itemOffView = view;
    // Debouncing stops a rapid second tap from calling onViewClicked twice, which would return or
    // send a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_high, "field 'itemHigh' and method 'onViewClicked'");
    target.itemHigh = Utils.castView(view, R.id.item_high, "field 'itemHigh'", ItemView.class);
    itemHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_mid, "field 'itemMid' and method 'onViewClicked'");
    target.itemMid = Utils.castView(view, R.id.item_mid, "field 'itemMid'", ItemView.class);
    itemMidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_low, "field 'itemLow' and method 'onViewClicked'");
    target.itemLow = Utils.castView(view, R.id.item_low, "field 'itemLow'", ItemView.class);
    itemLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XfmbSwitchActivity target = this.target;
    // Calling unbind a second time fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOff = null;
    target.itemHigh = null;
    target.itemMid = null;
    target.itemLow = null;

    // Removing the listeners drops their reference to the activity held by each view.
    itemOffView.setOnClickListener(null);
    itemOffView = null;
    itemHighView.setOnClickListener(null);
    itemHighView = null;
    itemMidView.setOnClickListener(null);
    itemMidView = null;
    itemLowView.setOnClickListener(null);
    itemLowView = null;
  }
}

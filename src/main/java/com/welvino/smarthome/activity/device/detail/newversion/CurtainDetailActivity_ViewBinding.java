/*
 * Connects CurtainDetailActivity's fields to views in its layout and routes clicks on the name,
 * area, remove, reverse-switch and feedback views to the activity's onViewClicked. The constructor
 * looks up each view and fails with a message naming the field when a view is missing. It keeps
 * the clickable views so that unbind can detach their listeners. unbind clears the activity's view
 * fields and those listeners, and it may run only once per binding.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class CurtainDetailActivity_ViewBinding implements Unbinder {
  private CurtainDetailActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the matching activity field is
   * cleared separately.
   */
  private View itemDeviceNameView;
  private View itemDeviceAreaView;
  private View btnRemoveDeviceView;
  private View sbReverseView;
  private View itemDeviceFeedbackView;

  @UiThread
  public CurtainDetailActivity_ViewBinding(final CurtainDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_device_name, "field 'itemDeviceName' and method 'onViewClicked'");
    target.itemDeviceName = Utils.castView(view, R.id.item_device_name, "field 'itemDeviceName'", ItemView.class);
    itemDeviceNameView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens at most one dialog or
    // sends at most one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_device_area, "field 'itemDeviceArea' and method 'onViewClicked'");
    target.itemDeviceArea = Utils.castView(view, R.id.item_device_area, "field 'itemDeviceArea'", ItemView.class);
    itemDeviceAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove_device, "field 'btnRemoveDevice' and method 'onViewClicked'");
    target.btnRemoveDevice = Utils.castView(view, R.id.btn_remove_device, "field 'btnRemoveDevice'", Button.class);
    btnRemoveDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // SN and PID get no click listener here, because the activity attaches its own long-click copy
    // handlers to them.
    target.itemSn = Utils.findRequiredViewAsType(source, R.id.item_device_sn, "field 'itemSn'", ItemView.class);
    target.itemPid = Utils.findRequiredViewAsType(source, R.id.item_device_pid, "field 'itemPid'", ItemView.class);
    // A click on the switch goes to onViewClicked, which sends the run-mode change.
    view = Utils.findRequiredView(source, R.id.sb_reverse, "field 'sbReverse' and method 'onViewClicked'");
    target.sbReverse = Utils.castView(view, R.id.sb_reverse, "field 'sbReverse'", SwitchButton.class);
    sbReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_device_feedback, "field 'itemDeviceFeedback' and method 'onViewClicked'");
    target.itemDeviceFeedback = Utils.castView(view, R.id.item_device_feedback, "field 'itemDeviceFeedback'", ItemView.class);
    itemDeviceFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurtainDetailActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDeviceName = null;
    target.itemDeviceArea = null;
    target.btnRemoveDevice = null;
    target.itemSn = null;
    target.itemPid = null;
    target.sbReverse = null;
    target.itemDeviceFeedback = null;

    // Removing the listeners stops later clicks from reaching the activity once its fields are
    // null.
    itemDeviceNameView.setOnClickListener(null);
    itemDeviceNameView = null;
    itemDeviceAreaView.setOnClickListener(null);
    itemDeviceAreaView = null;
    btnRemoveDeviceView.setOnClickListener(null);
    btnRemoveDeviceView = null;
    sbReverseView.setOnClickListener(null);
    sbReverseView = null;
    itemDeviceFeedbackView.setOnClickListener(null);
    itemDeviceFeedbackView = null;
  }
}

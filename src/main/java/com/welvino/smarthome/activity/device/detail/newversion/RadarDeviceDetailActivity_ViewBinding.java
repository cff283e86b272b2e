/*
 * Binds the activity's annotated view fields, routes clicks on five views to its single
 * onViewClicked, and undoes both in unbind. Each clickable view is also kept in a private field so
 * unbind can detach its listener. The feedback row has only such a field because the activity
 * declares no field for it. A missing id or a view of the wrong class throws at binding time,
 * naming the field or method in the message.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class RadarDeviceDetailActivity_ViewBinding implements Unbinder {
  private RadarDeviceDetailActivity target;

  private View itemDeviceNameView;

  private View itemDeviceAreaView;

  private View btnRemoveDeviceView;

  private View itemSensitivitySettingView;

  private View itemDeviceFeedbackView;

  /**
   * Runs on the UI thread against the inflated view tree in source, assigning straight into the
   * activity's package-visible fields.
   */
  @UiThread
  public RadarDeviceDetailActivity_ViewBinding(final RadarDeviceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_device_name, "field 'itemDeviceName' and method 'onViewClicked'");
    target.itemDeviceName = Utils.castView(view, R.id.item_device_name, "field 'itemDeviceName'", ItemView.class);
    itemDeviceNameView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been re-enabled. This keeps a fast double tap from, for example, opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_device_area, "field 'itemDeviceArea' and method 'onViewClicked'");
    target.itemDeviceArea = Utils.castView(view, R.id.item_device_area, "field 'itemDeviceArea'", ItemView.class);
    itemDeviceAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove_device, "field 'btnRemoveDevice' and method 'onViewClicked'");
    target.btnRemoveDevice = Utils.castView(view, R.id.btn_remove_device, "field 'btnRemoveDevice'", Button.class);
    btnRemoveDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The SN and PID rows get no click listener here; their long-press handlers are attached by
    // the activity itself.
    target.itemSn = Utils.findRequiredViewAsType(source, R.id.item_device_sn, "field 'itemSn'", ItemView.class);
    target.itemPid = Utils.findRequiredViewAsType(source, R.id.item_device_pid, "field 'itemPid'", ItemView.class);
    view = Utils.findRequiredView(source, R.id.item_sensitivity_setting, "field 'itemSensitivitySetting' and method 'onViewClicked'");
    target.itemSensitivitySetting = Utils.castView(view, R.id.item_sensitivity_setting, "field 'itemSensitivitySetting'", ItemView.class);
    itemSensitivitySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up only to attach the click handler; the activity has no field for the feedback row.
    view = Utils.findRequiredView(source, R.id.item_device_feedback, "method 'onViewClicked'");
    itemDeviceFeedbackView = view;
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
    RadarDeviceDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDeviceName = null;
    target.itemDeviceArea = null;
    target.btnRemoveDevice = null;
    target.itemSn = null;
    target.itemPid = null;
    target.itemSensitivitySetting = null;

    // Detaching the listeners drops each DebouncingOnClickListener and the activity it holds.
    itemDeviceNameView.setOnClickListener(null);
    itemDeviceNameView = null;
    itemDeviceAreaView.setOnClickListener(null);
    itemDeviceAreaView = null;
    btnRemoveDeviceView.setOnClickListener(null);
    btnRemoveDeviceView = null;
    itemSensitivitySettingView.setOnClickListener(null);
    itemSensitivitySettingView = null;
    itemDeviceFeedbackView.setOnClickListener(null);
    itemDeviceFeedbackView = null;
  }
}

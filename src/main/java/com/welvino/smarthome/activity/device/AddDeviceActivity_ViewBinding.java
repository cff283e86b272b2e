/*
 * Generated binder that hooks the five add-device buttons to AddDeviceActivity.onClick using
 * debounced listeners. It keeps each view so unbind can detach the listeners, and unbind works
 * once; a second call throws.
 */
package com.welvino.smarthome.activity.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the binding as cleared.
   */
  private AddDeviceActivity target;

  private View zigBeeGatewayView;

  private View addWifiDeviceView;

  private View addNetworkView;

  private View addZigbeeView;

  private View addBluetoothView;

  @UiThread
  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string only names the
    // binding in that error message.
    view = Utils.findRequiredView(source, R.id.btn_zig_bee_gateway, "method 'onClick'");
    zigBeeGatewayView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the next frame after one
    // is handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_wifi_device, "method 'onClick'");
    addWifiDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_network, "method 'onClick'");
    addNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_zigbee, "method 'onClick'");
    addZigbeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_bluetooth, "method 'onClick'");
    addBluetoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its reference to the activity before the view field is cleared.
    zigBeeGatewayView.setOnClickListener(null);
    zigBeeGatewayView = null;
    addWifiDeviceView.setOnClickListener(null);
    addWifiDeviceView = null;
    addNetworkView.setOnClickListener(null);
    addNetworkView = null;
    addZigbeeView.setOnClickListener(null);
    addZigbeeView = null;
    addBluetoothView.setOnClickListener(null);
    addBluetoothView = null;
  }
}

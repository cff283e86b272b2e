/*
 * Generated binder that puts six views from the layout into BleDeviceActivity's fields and sends
 * clicks on the two layouts to onViewClicked through debounced listeners. unbind clears the fields
 * and listeners, and it throws if called a second time.
 */
package com.welvino.smarthome.activity.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class BleDeviceActivity_ViewBinding implements Unbinder {
  private BleDeviceActivity target;

  private View layoutBottomView;

  private View layoutDeviceidView;

  @UiThread
  public BleDeviceActivity_ViewBinding(final BleDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    // The two clickable layouts are looked up once, then cast to their field type and also kept
    // for clearing the listener later.
    view = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom' and method 'onViewClicked'");
    // castView throws if the view found is not a LinearLayout, naming the field in the message.
    target.layoutBottom = Utils.castView(view, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    layoutBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDeviceid = Utils.findRequiredViewAsType(source, R.id.tv_deviceid, "field 'tvDeviceid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_deviceid, "field 'layoutDeviceid' and method 'onViewClicked'");
    target.layoutDeviceid = Utils.castView(view, R.id.layout_deviceid, "field 'layoutDeviceid'", RelativeLayout.class);
    layoutDeviceidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSsid = Utils.findRequiredViewAsType(source, R.id.et_ssid, "field 'etSsid'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy so the field can be cleared first, which makes any later unbind call
    // fail the null check.
    BleDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the injected fields lets the activity drop its views after unbinding.
    target.btnBottom = null;
    target.layoutBottom = null;
    target.tvDeviceid = null;
    target.layoutDeviceid = null;
    target.etSsid = null;
    target.etPwd = null;

    // The listeners hold the activity, so they are removed before the stored views are released.
    layoutBottomView.setOnClickListener(null);
    layoutBottomView = null;
    layoutDeviceidView.setOnClickListener(null);
    layoutDeviceidView = null;
  }
}

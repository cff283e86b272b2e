/*
 * Binds the siren screen's own views on top of the bindings made by
 * BaseDeviceActivity_ViewBinding, and releases them in the reverse order. The battery text, start
 * button and close button each get a debouncing click listener routed to onViewClicked,
 * onStartAlarm and onCloseAlarm respectively, while the tip text is only assigned.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SirenAlarmActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  private SirenAlarmActivity target;

  private View batteryView;

  private View startAlarmView;

  private View closeAlarmView;

  @UiThread
  public SirenAlarmActivity_ViewBinding(final SirenAlarmActivity target, View source) {
    // The base binding runs first, so the shared views it binds are set before this level binds
    // its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_battery, "field 'tvBattery' and method 'onViewClicked'");
    target.tvBattery = Utils.castView(view, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    batteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_alarm, "field 'btnStartAlarm' and method 'onStartAlarm'");
    target.btnStartAlarm = Utils.castView(view, R.id.btn_start_alarm, "field 'btnStartAlarm'", Button.class);
    startAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartAlarm(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_alarm, "field 'btnCloseAlarm' and method 'onCloseAlarm'");
    target.btnCloseAlarm = Utils.castView(view, R.id.btn_close_alarm, "field 'btnCloseAlarm'", Button.class);
    closeAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseAlarm(v);
      }
    });
  }

  @Override
  public void unbind() {
    SirenAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only this level's target reference is nulled here; the inherited fields are left for
    // super.unbind.
    this.target = null;

    target.tvBattery = null;
    target.tvTips = null;
    target.btnStartAlarm = null;
    target.btnCloseAlarm = null;

    batteryView.setOnClickListener(null);
    batteryView = null;
    startAlarmView.setOnClickListener(null);
    startAlarmView = null;
    closeAlarmView.setOnClickListener(null);
    closeAlarmView = null;

    // Called last, after this level's fields and listeners are cleared, mirroring the constructor,
    // which binds the base first.
    super.unbind();
  }
}

/*
 * Connects SOSAlarmNewActivity's four view fields to the layout on top of the base bindings.
 * Clicks on the log, battery and remove-alarm views go to onViewClicked through debouncing
 * listeners, and unbind undoes all of it.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SOSAlarmNewActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  private SOSAlarmNewActivity target;

  /**
   * Click sources are kept apart from the target fields so unbind can still detach their listeners
   * after the fields are nulled.
   */
  private View tvLogView;

  private View tvBatteryView;

  private View btnRemoveAlarmView;

  @UiThread
  public SOSAlarmNewActivity_ViewBinding(final SOSAlarmNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_log, "field 'tvLog' and method 'onViewClicked'");
    target.tvLog = Utils.castView(view, R.id.tv_log, "field 'tvLog'", TextView.class);
    tvLogView = view;
    // The debouncing listener ignores rapid repeated taps, which matters most for the remove-alarm
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_battery, "field 'tvBattery' and method 'onViewClicked'");
    target.tvBattery = Utils.castView(view, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    tvBatteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove_alarm, "field 'btnRemoveAlarm' and method 'onViewClicked'");
    target.btnRemoveAlarm = Utils.castView(view, R.id.btn_remove_alarm, "field 'btnRemoveAlarm'", Button.class);
    btnRemoveAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    SOSAlarmNewActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLog = null;
    target.tvBattery = null;
    target.btnRemoveAlarm = null;
    target.tvTips = null;

    tvLogView.setOnClickListener(null);
    tvLogView = null;
    tvBatteryView.setOnClickListener(null);
    tvBatteryView = null;
    btnRemoveAlarmView.setOnClickListener(null);
    btnRemoveAlarmView = null;

    // The base bindings are released last, after this subclass's fields and listeners.
    super.unbind();
  }
}

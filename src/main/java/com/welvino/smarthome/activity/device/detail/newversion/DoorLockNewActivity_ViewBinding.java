/*
 * Binds the door-lock screen's views to fields on its activity and sends clicks on the open button
 * and the log, alarm and battery texts to the activity's single onViewClicked handler. The
 * constructor runs the base binding first. It then finds each required view by id, casts it and
 * stores it on the target; for the four clickable views it also keeps a private reference and
 * attaches a debouncing listener. unbind may run only once: it clears the target fields, detaches
 * the four listeners, then hands over to the base unbind.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class DoorLockNewActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  /**
   * Cleared by unbind; a null here is how a second unbind call is detected and rejected with
   * IllegalStateException.
   */
  private DoorLockNewActivity target;

  /**
   * Kept apart from the target fields so unbind can still reach these views to remove their
   * listeners after those fields are nulled.
   */
  private View btnOpenView;
  private View tvLogView;
  private View tvAlarmView;
  private View tvBatteryView;

  @UiThread
  public DoorLockNewActivity_ViewBinding(DoorLockNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    btnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this same handler, which must tell them apart by the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log, "field 'tvLog' and method 'onViewClicked'");
    target.tvLog = Utils.castView(view, R.id.tv_log, "field 'tvLog'", TextView.class);
    tvLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm, "field 'tvAlarm' and method 'onViewClicked'");
    target.tvAlarm = Utils.castView(view, R.id.tv_alarm, "field 'tvAlarm'", TextView.class);
    tvAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_battery, "field 'tvBattery' and method 'onViewClicked'");
    target.tvBattery = Utils.castView(view, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    tvBatteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    DoorLockNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeader = null;
    target.btnOpen = null;
    target.tvLog = null;
    target.tvAlarm = null;
    target.tvBattery = null;
    target.tvTips = null;

    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
    tvLogView.setOnClickListener(null);
    tvLogView = null;
    tvAlarmView.setOnClickListener(null);
    tvAlarmView = null;
    tvBatteryView.setOnClickListener(null);
    tvBatteryView = null;

    // Base unbind runs last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}

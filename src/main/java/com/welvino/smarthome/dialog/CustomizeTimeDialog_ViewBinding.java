/*
 * Resolves the nine views the time dialog declares with @BindView from the inflated layout, stores
 * them in its package-visible fields, and clears them on unbind. Each lookup names its field in
 * the failure message, so a missing id or a wrong view type fails during construction and points
 * at the field. Construction happens inside ButterKnife.bind, which the dialog calls before
 * setupWheels touches the wheels.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.widget.WheelView;

public class CustomizeTimeDialog_ViewBinding implements Unbinder {
  private CustomizeTimeDialog target;

  /**
   * Marked for the main thread, since it reads the view hierarchy and writes the dialog's fields.
   */
  @UiThread
  public CustomizeTimeDialog_ViewBinding(CustomizeTimeDialog target, View source) {
    this.target = target;

    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvWhichDay = Utils.findRequiredViewAsType(source, R.id.tv_which_day, "field 'tvWhichDay'", TextView.class);
    target.startWvHour = Utils.findRequiredViewAsType(source, R.id.start_wv_hour, "field 'startWvHour'", WheelView.class);
    target.startWvMinute = Utils.findRequiredViewAsType(source, R.id.start_wv_minute, "field 'startWvMinute'", WheelView.class);
    target.endWvHour = Utils.findRequiredViewAsType(source, R.id.end_wv_hour, "field 'endWvHour'", WheelView.class);
    target.endWvMinute = Utils.findRequiredViewAsType(source, R.id.end_wv_minute, "field 'endWvMinute'", WheelView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizeTimeDialog target = this.target;
    // Unbinding twice throws; the binding drops its target reference first, so it no longer holds
    // the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llTime = null;
    target.tvWhichDay = null;
    target.startWvHour = null;
    target.startWvMinute = null;
    target.endWvHour = null;
    target.endWvMinute = null;
    target.btnConfirm = null;
  }
}

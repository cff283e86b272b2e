/*
 * Binds the two wheel views from the activity's layout into its fields and clears them again on
 * unbind. findRequiredViewAsType throws if either view is missing or has another type.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.widget.WheelView;

public class HumiturerNewChooseConActivity_ViewBinding implements Unbinder {
  private HumiturerNewChooseConActivity target;

  @UiThread
  public HumiturerNewChooseConActivity_ViewBinding(HumiturerNewChooseConActivity target, View source) {
    this.target = target;

    target.wvTemperatureSelect = Utils.findRequiredViewAsType(source, R.id.wv_temperature_select, "field 'wvTemperatureSelect'", WheelView.class);
    target.wvTemperature = Utils.findRequiredViewAsType(source, R.id.wv_temperature, "field 'wvTemperature'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HumiturerNewChooseConActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvTemperatureSelect = null;
    target.wvTemperature = null;
  }
}

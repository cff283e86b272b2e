/*
 * Fills the four wheel-picker fields of TemperatureControllerActivity with views from a root view,
 * and clears them on unbind. Each lookup checks both the id and the view type, so a missing or
 * mismatched view fails when binding rather than later.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.widget.WheelView;

public class TemperatureControllerActivity_ViewBinding implements Unbinder {
  private TemperatureControllerActivity target;

  @UiThread
  public TemperatureControllerActivity_ViewBinding(TemperatureControllerActivity target,
      View source) {
    this.target = target;

    target.wvSwitch = Utils.findRequiredViewAsType(source, R.id.wv_switch, "field 'wvSwitch'", WheelView.class);
    target.wvMode = Utils.findRequiredViewAsType(source, R.id.wv_mode, "field 'wvMode'", WheelView.class);
    target.wvWind = Utils.findRequiredViewAsType(source, R.id.wv_wind, "field 'wvWind'", WheelView.class);
    target.wvTemperature = Utils.findRequiredViewAsType(source, R.id.wv_temperature, "field 'wvTemperature'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureControllerActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvSwitch = null;
    target.wvMode = null;
    target.wvWind = null;
    target.wvTemperature = null;
  }
}

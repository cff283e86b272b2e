/*
 * Binds the brightness and temperature sliders of ColorWhiteFragment by id for ButterKnife and
 * clears them on unbind.
 */
package com.welvino.smarthome.fragment.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class ColorWhiteFragment_ViewBinding implements Unbinder {
  private ColorWhiteFragment target;

  @UiThread
  public ColorWhiteFragment_ViewBinding(ColorWhiteFragment target, View source) {
    this.target = target;

    // Both views are required; a missing id or a view that is not a SeekBar makes binding fail.
    target.sbBrightness = Utils.findRequiredViewAsType(source, R.id.sb_brightness, "field 'sbBrightness'", SeekBar.class);
    target.sbTemperature = Utils.findRequiredViewAsType(source, R.id.sb_temperature, "field 'sbTemperature'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorWhiteFragment target = this.target;
    // A second unbind throws, since the target is cleared here before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbBrightness = null;
    target.sbTemperature = null;
  }
}

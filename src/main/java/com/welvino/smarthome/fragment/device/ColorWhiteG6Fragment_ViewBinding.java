/*
 * Binds the fragment's two seek bar fields to views in the inflated layout and sets them to null
 * again on unbind, releasing its hold on the fragment as well.
 */
package com.welvino.smarthome.fragment.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class ColorWhiteG6Fragment_ViewBinding implements Unbinder {
  private ColorWhiteG6Fragment target;

  @UiThread
  public ColorWhiteG6Fragment_ViewBinding(ColorWhiteG6Fragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when the layout lacks the id or the view is not a
    // SeekBar.
    target.sbBrightness = Utils.findRequiredViewAsType(source, R.id.sb_brightness, "field 'sbBrightness'", SeekBar.class);
    target.sbTemperature = Utils.findRequiredViewAsType(source, R.id.sb_temperature, "field 'sbTemperature'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorWhiteG6Fragment target = this.target;
    // target is nulled below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbBrightness = null;
    target.sbTemperature = null;
  }
}

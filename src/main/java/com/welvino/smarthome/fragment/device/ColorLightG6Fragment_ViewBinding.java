/*
 * Binds the three views ColorLightG6Fragment uses, looking each up by id when ButterKnife.bind is
 * called, and clears them again on unbind.
 */
package com.welvino.smarthome.fragment.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

import top.defaults.colorpicker.ColorPickerView;

public class ColorLightG6Fragment_ViewBinding implements Unbinder {
  private ColorLightG6Fragment target;

  @UiThread
  public ColorLightG6Fragment_ViewBinding(ColorLightG6Fragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, makes binding fail with an
    // exception naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.colorPicker = Utils.findRequiredViewAsType(source, R.id.color_picker, "field 'colorPicker'", ColorPickerView.class);
    target.sbLuminance = Utils.findRequiredViewAsType(source, R.id.sb_luminance, "field 'sbLuminance'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorLightG6Fragment target = this.target;
    // Unbinding twice throws, because clearing target here marks this binder as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.colorPicker = null;
    target.sbLuminance = null;
  }
}

/*
 * Connects a DetectionSettingActivity to its layout. The constructor looks up each bound view by
 * id under the given root, stores it in the activity's field, and gives the four setting rows a
 * click listener that forwards to the activity's onClick. unbind reverses this: it clears the
 * activity's fields, detaches the listeners and drops its own references. The constructor must run
 * before the activity touches any bound field, and unbind may run only once per instance.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class DetectionSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as already cleared.
   */
  private DetectionSettingActivity target;

  /**
   * The four row views are kept only so unbind can remove their click listeners.
   */
  private View sensitivityView;

  private View detectModeView;

  private View macroView;

  private View microView;

  @UiThread
  public DetectionSettingActivity_ViewBinding(final DetectionSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type,
    // so a layout mismatch fails when binding.
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    target.sbDetectRange = Utils.findRequiredViewAsType(source, R.id.sb_detect_range, "field 'sbDetectRange'", SeekBar.class);
    target.tvDetectRange = Utils.findRequiredViewAsType(source, R.id.tv_detect_range, "field 'tvDetectRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_detect_sensitivity, "field 'itemDetectSensitivity' and method 'onClick'");
    target.itemDetectSensitivity = Utils.castView(view, R.id.item_detect_sensitivity, "field 'itemDetectSensitivity'", ItemView.class);
    sensitivityView = view;
    // DebouncingOnClickListener drops clicks until the re-enable it posts to the main thread has
    // run, so a quick double tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_detect_mode, "field 'itemDetectMode' and method 'onClick'");
    target.itemDetectMode = Utils.castView(view, R.id.item_detect_mode, "field 'itemDetectMode'", ItemView.class);
    detectModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_macro, "field 'itemMacro' and method 'onClick'");
    target.itemMacro = Utils.castView(view, R.id.item_macro, "field 'itemMacro'", ItemView.class);
    macroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_micro, "field 'itemMicro' and method 'onClick'");
    target.itemMicro = Utils.castView(view, R.id.item_micro, "field 'itemMicro'", ItemView.class);
    microView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectionSettingActivity target = this.target;
    // A second call throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustom = null;
    target.sbDetectRange = null;
    target.tvDetectRange = null;
    target.itemDetectSensitivity = null;
    target.itemDetectMode = null;
    target.itemMacro = null;
    target.itemMicro = null;

    sensitivityView.setOnClickListener(null);
    sensitivityView = null;
    detectModeView.setOnClickListener(null);
    detectModeView = null;
    macroView.setOnClickListener(null);
    macroView = null;
    microView.setOnClickListener(null);
    microView = null;
  }
}

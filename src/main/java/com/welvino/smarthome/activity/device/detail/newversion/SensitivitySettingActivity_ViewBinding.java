/*
 * Wires the sensitivity settings screen's views into a SensitivitySettingActivity and removes that
 * wiring again. The constructor looks up each required view in the given source view, casts it and
 * stores it in the activity's fields. Five views get a debouncing click listener that forwards
 * every click to the single target.onClick, which must tell them apart by view id: the toolbar
 * back view, the toolbar complete view, and the low, mid and high rows. References to those five
 * views are kept here so unbind can detach their listeners, and unbind works once per binding; a
 * second call throws.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SensitivitySettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SensitivitySettingActivity target;

  /**
   * The clickable views are held in their own fields because unbind nulls the activity's fields
   * first and still needs these views to remove their listeners.
   */
  private View toolbarBackView;

  private View toolbarCompleteView;

  private View lowSensitivityView;

  private View midSensitivityView;

  private View highSensitivityView;

  @UiThread
  public SensitivitySettingActivity_ViewBinding(final SensitivitySettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not found under source, and the description string
    // names the field and method that needed the view, so the failure says what was missing.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onClick'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener delivers clicks through doClick and drops quick repeat taps; all
    // five listeners here route into the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_complete, "field 'tvToolbarComplete' and method 'onClick'");
    target.tvToolbarComplete = Utils.castView(view, R.id.tv_toolbar_complete, "field 'tvToolbarComplete'", TextView.class);
    toolbarCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each row's label and icon are bound without listeners; only the enclosing RelativeLayout row
    // takes clicks.
    target.tvLowSensitivity = Utils.findRequiredViewAsType(source, R.id.tv_low_sensitivity, "field 'tvLowSensitivity'", TextView.class);
    target.ivLowSensitivity = Utils.findRequiredViewAsType(source, R.id.iv_low_sensitivity, "field 'ivLowSensitivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_low_sensitivity, "field 'rlLowSensitivity' and method 'onClick'");
    target.rlLowSensitivity = Utils.castView(view, R.id.rl_low_sensitivity, "field 'rlLowSensitivity'", RelativeLayout.class);
    lowSensitivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMidSensitivity = Utils.findRequiredViewAsType(source, R.id.tv_mid_sensitivity, "field 'tvMidSensitivity'", TextView.class);
    target.ivMidSensitivity = Utils.findRequiredViewAsType(source, R.id.iv_mid_sensitivity, "field 'ivMidSensitivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mid_sensitivity, "field 'rlMidSensitivity' and method 'onClick'");
    target.rlMidSensitivity = Utils.castView(view, R.id.rl_mid_sensitivity, "field 'rlMidSensitivity'", RelativeLayout.class);
    midSensitivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHighSensitivity = Utils.findRequiredViewAsType(source, R.id.tv_high_sensitivity, "field 'tvHighSensitivity'", TextView.class);
    target.ivHighSensitivity = Utils.findRequiredViewAsType(source, R.id.iv_high_sensitivity, "field 'ivHighSensitivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_high_sensitivity, "field 'rlHighSensitivity' and method 'onClick'");
    target.rlHighSensitivity = Utils.castView(view, R.id.rl_high_sensitivity, "field 'rlHighSensitivity'", RelativeLayout.class);
    highSensitivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    // The seek bar and its value text get no listener here, so any change handling for them has to
    // be set up by the activity itself.
    target.sbSensitivityValue = Utils.findRequiredViewAsType(source, R.id.sb_sensitivity_value, "field 'sbSensitivityValue'", SeekBar.class);
    target.tvSensitivityValue = Utils.findRequiredViewAsType(source, R.id.tv_sensitivity_value, "field 'tvSensitivityValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensitivitySettingActivity target = this.target;
    // Checking before clearing makes a second unbind fail loudly instead of calling methods on the
    // listener views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarBack = null;
    target.tvToolbarComplete = null;
    target.tvLowSensitivity = null;
    target.ivLowSensitivity = null;
    target.rlLowSensitivity = null;
    target.tvMidSensitivity = null;
    target.ivMidSensitivity = null;
    target.rlMidSensitivity = null;
    target.tvHighSensitivity = null;
    target.ivHighSensitivity = null;
    target.rlHighSensitivity = null;
    target.tvCustom = null;
    target.sbSensitivityValue = null;
    target.tvSensitivityValue = null;

    // Detaching the listeners stops the retained views from holding the anonymous listeners, which
    // capture the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarCompleteView.setOnClickListener(null);
    toolbarCompleteView = null;
    lowSensitivityView.setOnClickListener(null);
    lowSensitivityView = null;
    midSensitivityView.setOnClickListener(null);
    midSensitivityView = null;
    highSensitivityView.setOnClickListener(null);
    highSensitivityView = null;
  }
}

/*
 * Connects TianGongRgbActivity's colour picker and switch button to views found by id in the
 * source view. A debounced click on the button calls onViewClicked() without arguments. unbind
 * clears both fields and the button's listener, then calls the base unbind; it throws if called a
 * second time.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

import top.defaults.colorpicker.ColorPickerView;

public class TianGongRgbActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  private TianGongRgbActivity target;

  /**
   * Kept so that unbind can remove the button's click listener after the target fields have been
   * cleared.
   */
  private View switchView;

  @UiThread
  public TianGongRgbActivity_ViewBinding(TianGongRgbActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.colorPicker = Utils.findRequiredViewAsType(source, R.id.color_picker, "field 'colorPicker'", ColorPickerView.class);
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TianGongRgbActivity target = this.target;
    // target is set to null right after this check, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorPicker = null;
    target.btnSwitch = null;

    switchView.setOnClickListener(null);
    switchView = null;

    super.unbind();
  }
}

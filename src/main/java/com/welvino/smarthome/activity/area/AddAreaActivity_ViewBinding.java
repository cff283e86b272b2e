/*
 * Connects an AddAreaActivity to its layout. Each annotated field is set from the view with the
 * matching id, and four clickable views get listeners that all forward to onViewClicked. unbind
 * nulls those fields and removes the click listeners, and may be called only once.
 */
package com.welvino.smarthome.activity.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class AddAreaActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private AddAreaActivity target;

  /**
   * The four click views are kept here so unbind can remove their listeners even after the
   * activity's fields are nulled.
   */
  private View viewToolbarRight;

  private View viewBottomButton;

  private View viewClearText;

  private View viewAddDevice;

  @UiThread
  public AddAreaActivity_ViewBinding(final AddAreaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view has the wrong type, rather
    // than later inside the activity.
    target.tvAreaNameHint = Utils.findRequiredViewAsType(source, R.id.tv_area_name_hint, "field 'tvAreaNameHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'ivClearText' and method 'onViewClicked'");
    target.ivClearText = Utils.castView(view, R.id.iv_clear_text, "field 'ivClearText'", ImageView.class);
    viewClearText = view;
    // Debounced, so a rapid second tap is dropped rather than calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAreaName = Utils.findRequiredViewAsType(source, R.id.et_area_name, "field 'etAreaName'", EditText.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    viewBottomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_device, "field 'tvAddDevice' and method 'onViewClicked'");
    target.tvAddDevice = Utils.castView(view, R.id.tv_add_device, "field 'tvAddDevice'", TextView.class);
    viewAddDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rclDevices = Utils.findRequiredViewAsType(source, R.id.rcl_devices, "field 'rclDevices'", RecyclerView.class);
    // The toolbar save button has no field in the activity, so only its listener is set.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "method 'onViewClicked'");
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these releases the activity's view references; the listener removal below uses this
    // object's own copies.
    target.tvAreaNameHint = null;
    target.ivClearText = null;
    target.etAreaName = null;
    target.viewBottom = null;
    target.btnBottom = null;
    target.layoutBottom = null;
    target.tvAddDevice = null;
    target.rclDevices = null;

    // Removing the listeners stops a late click from calling onViewClicked on an activity that is
    // already unbound.
    viewClearText.setOnClickListener(null);
    viewClearText = null;
    viewBottomButton.setOnClickListener(null);
    viewBottomButton = null;
    viewAddDevice.setOnClickListener(null);
    viewAddDevice = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}

/*
 * Binds SetDeviceAreaActivity's annotated fields to views in a given root view and routes clicks
 * on the clear icon and the bottom layout to onViewClicked. The constructor assigns every field
 * and attaches both click listeners. unbind nulls those fields, detaches the listeners and may run
 * only once.
 */
package com.welvino.smarthome.activity.device;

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

public class SetDeviceAreaActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value means the bindings were already cleared.
   */
  private SetDeviceAreaActivity target;

  /**
   * The two click views are kept so unbind can remove their listeners after the activity's own
   * fields are nulled.
   */
  private View viewClearText;

  private View viewLayoutBottom;

  @UiThread
  public SetDeviceAreaActivity_ViewBinding(final SetDeviceAreaActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has the wrong type. The description string goes
    // into the exception message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.imgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'imgDevice'", ImageView.class);
    target.tvDeviceNameHint = Utils.findRequiredViewAsType(source, R.id.tv_device_name_hint, "field 'tvDeviceNameHint'", TextView.class);
    target.etDeviceName = Utils.findRequiredViewAsType(source, R.id.et_device_name, "field 'etDeviceName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'ivClearText' and method 'onViewClicked'");
    target.ivClearText = Utils.castView(view, R.id.iv_clear_text, "field 'ivClearText'", ImageView.class);
    viewClearText = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a double tap cannot start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom' and method 'onViewClicked'");
    target.layoutBottom = Utils.castView(view, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    viewLayoutBottom = view;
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
    SetDeviceAreaActivity target = this.target;
    // A second unbind throws instead of failing on the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.imgDevice = null;
    target.tvDeviceNameHint = null;
    target.etDeviceName = null;
    target.ivClearText = null;
    target.btnBottom = null;
    target.layoutBottom = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    viewClearText.setOnClickListener(null);
    viewClearText = null;
    viewLayoutBottom.setOnClickListener(null);
    viewLayoutBottom = null;
  }
}

/*
 * Extends the base binding to attach ColorLightActivity's frame layout, its two check boxes and
 * its switch icon. The super constructor runs first, so the base header fields are bound before
 * these fields. The switch icon both fills deviceSwitch and passes debounced clicks to
 * onViewClicked. unbind clears this class's fields and listener, then hands over to the base
 * unbind.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class ColorLightActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  /**
   * A separate reference from the base class's, so this unbind can check and clear its own fields.
   */
  private ColorLightActivity target;

  private View viewDeviceSwitch;

  @UiThread
  public ColorLightActivity_ViewBinding(final ColorLightActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.lightWhiteRb = Utils.findRequiredViewAsType(source, R.id.light_white_rb, "field 'lightWhiteRb'", CheckBox.class);
    // One required lookup serves both the field and the click handler, and castView checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.device_switch, "field 'deviceSwitch' and method 'onViewClicked'");
    target.deviceSwitch = Utils.castView(view, R.id.device_switch, "field 'deviceSwitch'", ImageView.class);
    viewDeviceSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lightRb = Utils.findRequiredViewAsType(source, R.id.light_rb, "field 'lightRb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ColorLightActivity target = this.target;
    // A second call stops here, before it reaches the base unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framelayout = null;
    target.lightWhiteRb = null;
    target.deviceSwitch = null;
    target.lightRb = null;

    viewDeviceSwitch.setOnClickListener(null);
    viewDeviceSwitch = null;

    // Called last, so the base header fields and toolbar listener are cleared after this class's
    // own.
    super.unbind();
  }
}

/*
 * Binds a BaseDeviceActivity's header views and its right toolbar icon to the activity's fields,
 * and clears them again in unbind. The header views use optional lookups, so a layout without one
 * of those ids leaves that field null. The toolbar icon is required, and its debounced clicks go
 * to onRightClick. Each instance must be unbound exactly once, after the constructor has run.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class BaseDeviceActivity_ViewBinding implements Unbinder {
  private BaseDeviceActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was attached to.
   */
  private View viewToolbarRight;

  @UiThread
  public BaseDeviceActivity_ViewBinding(final BaseDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.imgDeviceImg = Utils.findOptionalViewAsType(source, R.id.img_device_img, "field 'imgDeviceImg'", ImageView.class);
    target.tvOfflineHint = Utils.findOptionalViewAsType(source, R.id.tv_device_offline_hint, "field 'tvOfflineHint'", TextView.class);
    target.tvDeviceName = Utils.findOptionalViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceTime = Utils.findOptionalViewAsType(source, R.id.tv_device_time, "field 'tvDeviceTime'", TextView.class);
    target.layoutHeader = Utils.findOptionalViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.ll = Utils.findOptionalViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // Unlike the optional lookups above, this lookup fails when the layout has no iv_toolbar_right
    // view.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "method 'onRightClick'");
    viewToolbarRight = view;
    // The debouncing listener passes the clicked view on to the activity's onRightClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRightClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseDeviceActivity target = this.target;
    // Clearing target on the first call makes any later call stop here rather than null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDeviceImg = null;
    target.tvOfflineHint = null;
    target.tvDeviceName = null;
    target.tvDeviceTime = null;
    target.layoutHeader = null;
    target.ll = null;

    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}

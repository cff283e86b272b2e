/*
 * Wires the three views of one row in the switch's scene-binding list to the adapter ViewHolder's
 * fields with ButterKnife, and clears them again on unbind. The constructor must run on the UI
 * thread after the row layout is inflated. Unbind may run only once.
 */
package com.welvino.smarthome.activity.device.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class NewSwitchBindSceneActivity$NewSwitchBindDeviceSceneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewSwitchBindSceneActivity.NewSwitchBindDeviceSceneAdapter.ViewHolder target;

  @UiThread
  public NewSwitchBindSceneActivity$NewSwitchBindDeviceSceneAdapter$ViewHolder_ViewBinding(
      NewSwitchBindSceneActivity.NewSwitchBindDeviceSceneAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'ivDeviceIcon'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    // The iv_right view is looked up as a TextView, matching the field type declared in the
    // ViewHolder.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSwitchBindSceneActivity.NewSwitchBindDeviceSceneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind fail at the check above.
    this.target = null;

    target.ivDeviceIcon = null;
    target.tvDeviceName = null;
    target.ivRight = null;
  }
}

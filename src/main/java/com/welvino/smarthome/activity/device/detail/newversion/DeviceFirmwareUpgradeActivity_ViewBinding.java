/*
 * Binds the five views of DeviceFirmwareUpgradeActivity by id into its fields and clears them
 * again on unbind. No click handling is set up, so unlike the detection binding it keeps no view
 * references of its own.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class DeviceFirmwareUpgradeActivity_ViewBinding implements Unbinder {
  private DeviceFirmwareUpgradeActivity target;

  @UiThread
  public DeviceFirmwareUpgradeActivity_ViewBinding(DeviceFirmwareUpgradeActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type.
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.btnUpgrade = Utils.findRequiredViewAsType(source, R.id.btn_upgrade, "field 'btnUpgrade'", Button.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceFirmwareUpgradeActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentVersion = null;
    target.tvNewVersion = null;
    target.tvProgress = null;
    target.btnUpgrade = null;
    target.seekbar = null;
  }
}

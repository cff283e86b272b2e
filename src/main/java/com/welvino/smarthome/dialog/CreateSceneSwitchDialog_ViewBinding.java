/*
 * Looks up the scene-switch dialog's three annotated views in the inflated content and assigns
 * them to its fields, and unbind clears them again. ButterKnife.bind creates this object, so the
 * fields are set before createContentView attaches any listener.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class CreateSceneSwitchDialog_ViewBinding implements Unbinder {
  private CreateSceneSwitchDialog target;

  @UiThread
  public CreateSceneSwitchDialog_ViewBinding(CreateSceneSwitchDialog target, View source) {
    this.target = target;

    target.rlBindDevice = Utils.findRequiredViewAsType(source, R.id.rl_bind_device, "field 'rlBindDevice'", RelativeLayout.class);
    target.rlBindScene = Utils.findRequiredViewAsType(source, R.id.rl_bind_scene, "field 'rlBindScene'", RelativeLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateSceneSwitchDialog target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBindDevice = null;
    target.rlBindScene = null;
    target.imgClose = null;
  }
}

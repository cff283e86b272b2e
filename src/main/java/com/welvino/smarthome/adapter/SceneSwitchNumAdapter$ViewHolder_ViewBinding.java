/*
 * Connects a SceneSwitchNumAdapter.ViewHolder to its switch text and icon views. The btn_switch
 * view goes into tvBtnSwitch and the iv view into imageView, and either lookup throws if the id is
 * missing or the type differs. unbind nulls both fields and the holder reference.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SceneSwitchNumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SceneSwitchNumAdapter.ViewHolder target;

  @UiThread
  public SceneSwitchNumAdapter$ViewHolder_ViewBinding(SceneSwitchNumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvBtnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'tvBtnSwitch'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneSwitchNumAdapter.ViewHolder target = this.target;
    // Clearing is allowed once, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnSwitch = null;
    target.imageView = null;
  }
}

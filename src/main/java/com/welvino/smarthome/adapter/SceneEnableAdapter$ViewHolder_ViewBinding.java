/*
 * Connects a SceneEnableAdapter.ViewHolder to the icon container and name view in its row, and
 * releases them on unbind. Each lookup by id throws if the view is missing or of another type.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SceneEnableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SceneEnableAdapter.ViewHolder target;

  @UiThread
  public SceneEnableAdapter$ViewHolder_ViewBinding(SceneEnableAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneEnableAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: a null value means unbind already ran, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_img = null;
    target.tvName = null;
  }
}

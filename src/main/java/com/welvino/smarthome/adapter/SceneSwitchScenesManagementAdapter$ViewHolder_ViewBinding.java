/*
 * Connects a scene-list row holder to the views of its layout. The constructor looks up five views
 * by id in the row's root view and stores each on the matching holder field, and unbind releases
 * them again. The holder reference is kept only between those two calls, so unbind may run at most
 * once.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SceneSwitchScenesManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SceneSwitchScenesManagementAdapter.ViewHolder target;

  @UiThread
  public SceneSwitchScenesManagementAdapter$ViewHolder_ViewBinding(
      SceneSwitchScenesManagementAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row or the
    // view has a different type.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'ivLeftIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvExecute = Utils.findRequiredViewAsType(source, R.id.tv_execute, "field 'tvExecute'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneSwitchScenesManagementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.ivLeftIcon = null;
    target.tvName = null;
    target.tvExecute = null;
    target.tvDelete = null;
  }
}

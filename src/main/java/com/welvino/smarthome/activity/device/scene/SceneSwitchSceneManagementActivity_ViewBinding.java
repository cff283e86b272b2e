/*
 * Binds the management page's bottom button, empty placeholder, refresh layout and list to
 * SceneSwitchSceneManagementActivity's @BindView fields by id. If any id is missing, it fails with
 * an exception that names the field. unbind nulls the fields and can be called only once.
 */
package com.welvino.smarthome.activity.device.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvino.smarthome.R;

public class SceneSwitchSceneManagementActivity_ViewBinding implements Unbinder {
  private SceneSwitchSceneManagementActivity target;

  @UiThread
  public SceneSwitchSceneManagementActivity_ViewBinding(SceneSwitchSceneManagementActivity target,
      View source) {
    this.target = target;

    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    target.rlNoScene = Utils.findRequiredViewAsType(source, R.id.rl_no_scene, "field 'rlNoScene'", RelativeLayout.class);
    // The refresh layout is required even though the activity turns refresh and load-more off,
    // since loadScenes toggles its visibility.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_scene, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_scene, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneSwitchSceneManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.btnBottom = null;
    target.rlNoScene = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}

/*
 * Binds six views of the shared activity_set_scene_switch layout into SwitchBindDeviceActivity's
 * fields with ButterKnife, and nulls them in unbind. No click listeners are set, so unbind only
 * clears fields; it must follow the constructor and can succeed once.
 */
package com.welvino.smarthome.activity.device.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvino.smarthome.R;

public class SwitchBindDeviceActivity_ViewBinding implements Unbinder {
  private SwitchBindDeviceActivity target;

  @UiThread
  public SwitchBindDeviceActivity_ViewBinding(SwitchBindDeviceActivity target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // keep all six ids.
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl_device, "field 'rcl'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_device, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.rlSceneIcon = Utils.findRequiredViewAsType(source, R.id.rl_scene_icon, "field 'rlSceneIcon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchBindDeviceActivity target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.rcl = null;
    target.refreshLayout = null;
    target.btnBottom = null;
    target.layoutBottom = null;
    target.rlSceneIcon = null;
  }
}

/*
 * Wires the views of a SetSceneSwitchActivity layout into that activity's fields with ButterKnife,
 * and releases them again. The constructor looks up twelve views by id in source and casts each
 * one to its field type. For four of them (btnBottom, tvClick, imgSceneIcon, tvSceneName) it also
 * installs a click listener that forwards to target.onViewClicked. The four view fields keep those
 * clickable views so that unbind can detach their listeners. unbind must come after the
 * constructor and can succeed only once.
 */
package com.welvino.smarthome.activity.device.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvino.smarthome.R;

public class SetSceneSwitchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private SetSceneSwitchActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the three view
   * fields below.
   */
  private View viewBtnBottom;

  private View viewImgSceneIcon;

  private View viewTvClick;

  private View viewTvSceneName;

  @UiThread
  public SetSceneSwitchActivity_ViewBinding(final SetSceneSwitchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view has another type, so a
    // layout that drops any of these ids fails here at binding time.
    target.rclDevice = Utils.findRequiredViewAsType(source, R.id.rcl_device, "field 'rclDevice'", RecyclerView.class);
    target.refreshLayoutDevice = Utils.findRequiredViewAsType(source, R.id.refreshLayout_device, "field 'refreshLayoutDevice'", SmartRefreshLayout.class);
    target.rclScene = Utils.findRequiredViewAsType(source, R.id.rcl_scene, "field 'rclScene'", RecyclerView.class);
    target.refreshLayoutScene = Utils.findRequiredViewAsType(source, R.id.refreshLayout_scene, "field 'refreshLayoutScene'", SmartRefreshLayout.class);
    // The description names both the field and the method, so a missing view is reported with both
    // of its uses.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    viewBtnBottom = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onViewClicked, so the activity must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onViewClicked'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    viewTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNoScene = Utils.findRequiredViewAsType(source, R.id.rl_no_scene, "field 'rlNoScene'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_scene_icon, "field 'imgSceneIcon' and method 'onViewClicked'");
    target.imgSceneIcon = Utils.castView(view, R.id.img_scene_icon, "field 'imgSceneIcon'", ImageView.class);
    viewImgSceneIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scene_name, "field 'tvSceneName' and method 'onViewClicked'");
    target.tvSceneName = Utils.castView(view, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    viewTvSceneName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSceneIcon = Utils.findRequiredViewAsType(source, R.id.rl_scene_icon, "field 'rlSceneIcon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSceneSwitchActivity target = this.target;
    // A second unbind call stops here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.rclDevice = null;
    target.refreshLayoutDevice = null;
    target.rclScene = null;
    target.refreshLayoutScene = null;
    target.btnBottom = null;
    target.layoutBottom = null;
    target.tvTip = null;
    target.tvClick = null;
    target.rlNoScene = null;
    target.imgSceneIcon = null;
    target.tvSceneName = null;
    target.rlSceneIcon = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captures target.
    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
    viewTvClick.setOnClickListener(null);
    viewTvClick = null;
    viewImgSceneIcon.setOnClickListener(null);
    viewImgSceneIcon = null;
    viewTvSceneName.setOnClickListener(null);
    viewTvSceneName = null;
  }
}

/*
 * Binds SelectSceneTypeActivity to its inflated layout. The constructor looks up each required
 * view by id in the source hierarchy and stores it in the activity's fields. It also gives six
 * views a debouncing click listener, and each of these forwards the clicked view to the activity's
 * single onViewClicked(View) handler. Those six views are also kept in this object's own fields so
 * that unbind can detach their listeners. A binding can be unbound only once, because a second
 * unbind throws IllegalStateException.
 */
package com.welvino.smarthome.activity.scene;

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

import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class SelectSceneTypeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SelectSceneTypeActivity target;

  /**
   * This field and the five like it below hold the views that have click listeners, so unbind can
   * reach them after the activity's own fields have been cleared.
   */
  private View viewImgSceneIcon;

  private View viewTvSceneName;

  private View viewBtnBottom;

  private View viewSmLl;

  private View viewItemEffectivePeriod;

  private View viewToolbarRight;

  @UiThread
  public SelectSceneTypeActivity_ViewBinding(final SelectSceneTypeActivity target, View source) {
    this.target = target;

    View view;
    target.rlSceneIcon = Utils.findRequiredViewAsType(source, R.id.rl_scene_icon, "field 'rlSceneIcon'", RelativeLayout.class);
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method in that error. castView checks the type as a separate step because the same
    // view is also used as a click source.
    view = Utils.findRequiredView(source, R.id.img_scene_icon, "field 'imgSceneIcon' and method 'onViewClicked'");
    target.imgSceneIcon = Utils.castView(view, R.id.img_scene_icon, "field 'imgSceneIcon'", ImageView.class);
    viewImgSceneIcon = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before clicks are
    // re-enabled on the main thread, so rapid taps reach onViewClicked once. The handler gets the
    // clicked view and can branch on its id.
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
    // The lookup uses the rcl id. The quoted label appears only in the error thrown when the
    // lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    viewBtnBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.showButton = Utils.findRequiredViewAsType(source, R.id.sb_switch_show, "field 'showButton'", SwitchButton.class);
    target.rlShowMain = Utils.findRequiredViewAsType(source, R.id.rl_show_in_main, "field 'rlShowMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_sm, "field 'smLl' and method 'onViewClicked'");
    target.smChooseLayout = Utils.castView(view, R.id.ll_choose_sm, "field 'smLl'", LinearLayout.class);
    viewSmLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chooseTv = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'chooseTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_effective_period, "field 'itemEffectivePeriod' and method 'onViewClicked'");
    target.itemEffectivePeriod = Utils.castView(view, R.id.item_effective_period, "field 'itemEffectivePeriod'", ItemView.class);
    viewItemEffectivePeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This toolbar view has no field in the activity. It is looked up only so it can receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "method 'onViewClicked'");
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSceneTypeActivity target = this.target;
    // Fails fast on a second call instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so it no longer holds on to these views after unbind.
    target.rlSceneIcon = null;
    target.imgSceneIcon = null;
    target.tvSceneName = null;
    target.recyclerView = null;
    target.btnBottom = null;
    target.layoutBottom = null;
    target.showButton = null;
    target.rlShowMain = null;
    target.smChooseLayout = null;
    target.chooseTv = null;
    target.itemEffectivePeriod = null;

    // Each anonymous listener captures target, so a listener left in place would keep the activity
    // reachable through its view. Clearing the listeners breaks that link before the references
    // are dropped.
    viewImgSceneIcon.setOnClickListener(null);
    viewImgSceneIcon = null;
    viewTvSceneName.setOnClickListener(null);
    viewTvSceneName = null;
    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
    viewSmLl.setOnClickListener(null);
    viewSmLl = null;
    viewItemEffectivePeriod.setOnClickListener(null);
    viewItemEffectivePeriod = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}

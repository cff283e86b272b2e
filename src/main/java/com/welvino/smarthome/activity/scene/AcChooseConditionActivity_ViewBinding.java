/*
 * Connects the views of AcChooseConditionActivity's layout to its fields and sends clicks on the
 * switch and on four rows to the target's onClick, following ButterKnife's Unbinder contract. The
 * constructor looks up each view in source by id. It keeps the clickable views in private fields
 * so that unbind can detach their listeners later. unbind clears the target's fields and those
 * listeners, and it may succeed only once per binding.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.smarthome.R;

public class AcChooseConditionActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity. Setting it to null marks the bindings as cleared.
   */
  private AcChooseConditionActivity target;

  /**
   * Kept apart from target.switchBtn so the listener can still be removed after unbind has nulled
   * the target's field. The other view fields below serve the same role for their rows.
   */
  private View viewSwitchBtn;

  private View viewRlMode;

  private View viewRlWind;

  private View viewRlLess;

  private View viewRlAdd;

  /**
   * Must run on the UI thread. The layout must contain all fourteen ids with matching view types,
   * or the lookup or cast throws and the screen fails to bind.
   */
  @UiThread
  public AcChooseConditionActivity_ViewBinding(final AcChooseConditionActivity target, View source) {
    this.target = target;

    View view;
    // The description string only ends up in the exception message when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.switch_btn, "field 'switchBtn' and method 'onClick'");
    target.switchBtn = Utils.castView(view, R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
    viewSwitchBtn = view;
    // The debouncing listener filters rapid repeat clicks. All five clickable views call the same
    // target.onClick, which has to tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no listener are found and cast in one step and not kept here, because unbind has
    // nothing to detach from them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivNameEdit = Utils.findRequiredViewAsType(source, R.id.iv_name_edit, "field 'ivNameEdit'", ImageView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mode, "field 'rlMode' and method 'onClick'");
    target.rlMode = Utils.castView(view, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
    viewRlMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.ivWind = Utils.findRequiredViewAsType(source, R.id.iv_wind, "field 'ivWind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wind, "field 'rlWind' and method 'onClick'");
    target.rlWind = Utils.castView(view, R.id.rl_wind, "field 'rlWind'", RelativeLayout.class);
    viewRlWind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_less, "field 'rlLess' and method 'onClick'");
    target.rlLess = Utils.castView(view, R.id.rl_less, "field 'rlLess'", RelativeLayout.class);
    viewRlLess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTempNumShow = Utils.findRequiredViewAsType(source, R.id.tv_temp_num_show, "field 'tvTempNumShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onClick'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    viewRlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBig = Utils.findRequiredViewAsType(source, R.id.rl_big, "field 'rlBig'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcChooseConditionActivity target = this.target;
    // A second unbind fails loudly rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchBtn = null;
    target.tvName = null;
    target.ivNameEdit = null;
    target.tvClose = null;
    target.ivMode = null;
    target.rlMode = null;
    target.tvMode = null;
    target.ivWind = null;
    target.rlWind = null;
    target.tvWind = null;
    target.rlLess = null;
    target.tvTempNumShow = null;
    target.rlAdd = null;
    target.rlBig = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so views that
    // outlive it do not keep it in memory.
    viewSwitchBtn.setOnClickListener(null);
    viewSwitchBtn = null;
    viewRlMode.setOnClickListener(null);
    viewRlMode = null;
    viewRlWind.setOnClickListener(null);
    viewRlWind = null;
    viewRlLess.setOnClickListener(null);
    viewRlLess = null;
    viewRlAdd.setOnClickListener(null);
    viewRlAdd = null;
  }
}

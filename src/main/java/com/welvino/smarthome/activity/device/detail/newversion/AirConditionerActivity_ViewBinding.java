/*
 * Connects AirConditionerActivity's fields to views in its layout and forwards clicks to its
 * onClick. The constructor lets the base binding run first, then finds each view by id, checks its
 * type and stores it in the activity. For the six clickable views it also keeps a reference and
 * installs a listener. unbind reverses this, clearing fields and listeners before handing over to
 * the base unbind; a second unbind throws.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.smarthome.R;

public class AirConditionerActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private AirConditionerActivity target;

  /**
   * Clickable views are held separately so that unbind can detach their listeners after the
   * activity's fields have been nulled.
   */
  private View switchBtnView;

  private View nameEditView;

  private View modeView;

  private View windView;

  private View lessView;

  private View addView;

  @UiThread
  public AirConditionerActivity_ViewBinding(AirConditionerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, naming the field and method in the
    // message. castView then throws if the view is not a SwitchButton.
    view = Utils.findRequiredView(source, R.id.switch_btn, "field 'switchBtn' and method 'onClick'");
    target.switchBtn = Utils.castView(view, R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
    switchBtnView = view;
    // The debouncing listener filters rapid repeat clicks and then calls the activity's onClick
    // with the view, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_name_edit, "field 'ivNameEdit' and method 'onClick'");
    target.ivNameEdit = Utils.castView(view, R.id.iv_name_edit, "field 'ivNameEdit'", ImageView.class);
    nameEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mode, "field 'rlMode' and method 'onClick'");
    target.rlMode = Utils.castView(view, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
    modeView = view;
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
    windView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_less, "field 'rlLess' and method 'onClick'");
    target.rlLess = Utils.castView(view, R.id.rl_less, "field 'rlLess'", RelativeLayout.class);
    lessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTempNumShow = Utils.findRequiredViewAsType(source, R.id.tv_temp_num_show, "field 'tvTempNumShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onClick'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlBig gets no listener; showDevice only toggles its visibility.
    target.rlBig = Utils.findRequiredViewAsType(source, R.id.rl_big, "field 'rlBig'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AirConditionerActivity target = this.target;
    // A second unbind fails here instead of touching references that are already null.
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

    // Removing the listeners stops the views from holding the forwarding listeners, which refer to
    // the activity.
    switchBtnView.setOnClickListener(null);
    switchBtnView = null;
    nameEditView.setOnClickListener(null);
    nameEditView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    windView.setOnClickListener(null);
    windView = null;
    lessView.setOnClickListener(null);
    lessView = null;
    addView.setOnClickListener(null);
    addView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}

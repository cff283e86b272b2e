/*
 * Binds the drying-rack screen's views to fields on its activity and routes taps on the seven
 * control buttons, three for motion and four toggles, to the activity's shared onViewClicked. The
 * constructor calls the base binding first. Then, for each button, it finds the required view,
 * casts it to RelativeLayout, stores it on the target, keeps a private copy and attaches a
 * debouncing listener; the icon ImageViews are only looked up and assigned. unbind may be called
 * only once; it nulls every target field, removes the seven listeners and then calls the base
 * unbind.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class DryingRackActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses a null here to refuse a second call with
   * IllegalStateException.
   */
  private DryingRackActivity target;

  /**
   * Private handles on the seven clickable views, needed because unbind clears the target's own
   * fields before detaching listeners.
   */
  private View upView;
  private View pauseView;
  private View downView;
  private View lightView;
  private View disinfectionView;
  private View airDryView;
  private View fireDryView;

  @UiThread
  public DryingRackActivity_ViewBinding(DryingRackActivity target, View source) {
    // Base fields are bound before this class's own, and unbind reverses that order.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the inflated layout, so every id bound
    // here must exist in the screen's layout.
    view = Utils.findRequiredView(source, R.id.rl_btn_up, "field 'rlBtnUp' and method 'onViewClicked'");
    target.rlBtnUp = Utils.castView(view, R.id.rl_btn_up, "field 'rlBtnUp'", RelativeLayout.class);
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A single handler serves all seven buttons and distinguishes them by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_pause, "field 'rlBtnPause' and method 'onViewClicked'");
    target.rlBtnPause = Utils.castView(view, R.id.rl_btn_pause, "field 'rlBtnPause'", RelativeLayout.class);
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_down, "field 'rlBtnDown' and method 'onViewClicked'");
    target.rlBtnDown = Utils.castView(view, R.id.rl_btn_down, "field 'rlBtnDown'", RelativeLayout.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Icons are bound without listeners; only their surrounding buttons take clicks.
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_light, "field 'rlBtnLight' and method 'onViewClicked'");
    target.rlBtnLight = Utils.castView(view, R.id.rl_btn_light, "field 'rlBtnLight'", RelativeLayout.class);
    lightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDisinfection = Utils.findRequiredViewAsType(source, R.id.iv_disinfection, "field 'ivDisinfection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_disinfection, "field 'rlBtnDisinfection' and method 'onViewClicked'");
    target.rlBtnDisinfection = Utils.castView(view, R.id.rl_btn_disinfection, "field 'rlBtnDisinfection'", RelativeLayout.class);
    disinfectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAirDry = Utils.findRequiredViewAsType(source, R.id.iv_air_dry, "field 'ivAirDry'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_air_dry, "field 'rlBtnAirDry' and method 'onViewClicked'");
    target.rlBtnAirDry = Utils.castView(view, R.id.rl_btn_air_dry, "field 'rlBtnAirDry'", RelativeLayout.class);
    airDryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFireDry = Utils.findRequiredViewAsType(source, R.id.iv_fire_dry, "field 'ivFireDry'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_fire_dry, "field 'rlBtnFireDry' and method 'onViewClicked'");
    target.rlBtnFireDry = Utils.castView(view, R.id.rl_btn_fire_dry, "field 'rlBtnFireDry'", RelativeLayout.class);
    fireDryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three motion icons are the ones selectMotion and resetMotionButtons redraw.
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    DryingRackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBtnUp = null;
    target.rlBtnPause = null;
    target.rlBtnDown = null;
    target.ivLight = null;
    target.rlBtnLight = null;
    target.ivDisinfection = null;
    target.rlBtnDisinfection = null;
    target.ivAirDry = null;
    target.rlBtnAirDry = null;
    target.ivFireDry = null;
    target.rlBtnFireDry = null;
    target.ivUp = null;
    target.ivPause = null;
    target.ivDown = null;

    // Removing the listeners drops the views' references to the anonymous listener objects, which
    // capture the target activity.
    upView.setOnClickListener(null);
    upView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
    downView.setOnClickListener(null);
    downView = null;
    lightView.setOnClickListener(null);
    lightView = null;
    disinfectionView.setOnClickListener(null);
    disinfectionView = null;
    airDryView.setOnClickListener(null);
    airDryView = null;
    fireDryView.setOnClickListener(null);
    fireDryView = null;

    // Base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}

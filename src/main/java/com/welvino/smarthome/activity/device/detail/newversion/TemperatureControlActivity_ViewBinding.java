/*
 * Connects TemperatureControlActivity's view fields to views found by id in the source view. It
 * also attaches debounced click listeners to the eight clickable views, and every one of them
 * calls target.onViewClicked(View). References to those eight views are kept so that unbind can
 * remove their listeners, clear every field it set and then let the base binding clean up. The
 * constructor must run before the activity uses these fields, and unbind may run only once.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class TemperatureControlActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private TemperatureControlActivity target;

  /**
   * Each clickable view is kept separately from the target's field, so its listener can still be
   * removed after the target fields have been cleared.
   */
  private View smView;
  private View lowView;
  private View midView;
  private View highView;
  private View refrigerationView;
  private View heatingView;
  private View switchView;
  private View lockView;

  @UiThread
  public TemperatureControlActivity_ViewBinding(TemperatureControlActivity target, View source) {
    // The base binding runs first, so the base class's views are bound before this class's views.
    super(target, source);

    this.target = target;

    View view;
    // The findRequired methods throw IllegalStateException, naming the field in the message, when
    // the id is missing from the layout or the view has the wrong type.
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.sbTemperature = Utils.findRequiredViewAsType(source, R.id.sb_temperature, "field 'sbTemperature'", SeekBar.class);
    // For a view that is both a field and a click target, the view is first found as a plain View
    // and then cast, so the listener is attached to the same instance that is stored.
    view = Utils.findRequiredView(source, R.id.tv_anemograph_sm, "field 'tvAnemographSm' and method 'onViewClicked'");
    target.tvAnemographSm = Utils.castView(view, R.id.tv_anemograph_sm, "field 'tvAnemographSm'", TextView.class);
    smView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks. The clicked view is passed on,
    // and onViewClicked uses its id to choose the command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anemograph_low, "field 'tvAnemographLow' and method 'onViewClicked'");
    target.tvAnemographLow = Utils.castView(view, R.id.tv_anemograph_low, "field 'tvAnemographLow'", TextView.class);
    lowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anemograph_mid, "field 'tvAnemographMid' and method 'onViewClicked'");
    target.tvAnemographMid = Utils.castView(view, R.id.tv_anemograph_mid, "field 'tvAnemographMid'", TextView.class);
    midView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anemograph_high, "field 'tvAnemographHigh' and method 'onViewClicked'");
    target.tvAnemographHigh = Utils.castView(view, R.id.tv_anemograph_high, "field 'tvAnemographHigh'", TextView.class);
    highView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_module_refrigeration, "field 'imgModuleRefrigeration' and method 'onViewClicked'");
    target.imgModuleRefrigeration = Utils.castView(view, R.id.img_module_refrigeration, "field 'imgModuleRefrigeration'", ImageView.class);
    refrigerationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_module_heating, "field 'imgModuleHeating' and method 'onViewClicked'");
    target.imgModuleHeating = Utils.castView(view, R.id.img_module_heating, "field 'imgModuleHeating'", ImageView.class);
    heatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two containers are only restyled or shown by the activity, so they get no listener.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llSpeed = Utils.findRequiredViewAsType(source, R.id.ll_speed, "field 'llSpeed'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_lock, "field 'lockIv' and method 'onViewClicked'");
    target.lockIv = Utils.castView(view, R.id.icon_lock, "field 'lockIv'", ImageView.class);
    lockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TemperatureControlActivity target = this.target;
    // Guards against a second call, which would otherwise clear already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemperature = null;
    target.sbTemperature = null;
    target.tvAnemographSm = null;
    target.tvAnemographLow = null;
    target.tvAnemographMid = null;
    target.tvAnemographHigh = null;
    target.imgModuleRefrigeration = null;
    target.imgModuleHeating = null;
    target.btnSwitch = null;
    target.ll = null;
    target.llSpeed = null;
    target.lockIv = null;

    // Listeners are removed so that the views no longer hold a reference to the activity after
    // unbinding.
    smView.setOnClickListener(null);
    smView = null;
    lowView.setOnClickListener(null);
    lowView = null;
    midView.setOnClickListener(null);
    midView = null;
    highView.setOnClickListener(null);
    highView = null;
    refrigerationView.setOnClickListener(null);
    refrigerationView = null;
    heatingView.setOnClickListener(null);
    heatingView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    lockView.setOnClickListener(null);
    lockView = null;

    // Runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}

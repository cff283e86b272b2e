/*
 * Connects the air-conditioner matching screen's widgets to the fields of an
 * AirConditionMarchG6Activity, routes their taps to it, and undoes both on request. The
 * constructor looks up each widget by resource id in the given root view, casts it to the field's
 * type and stores it in the activity. For the ten tappable widgets it also keeps its own reference
 * and attaches a listener that forwards to target.onViewClicked. unbind clears the activity's
 * fields and detaches those listeners, and it may be called only once per binding.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g6;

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

import com.welvino.smarthome.R;

public class AirConditionMarchG6Activity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks a binding that has already been cleared.
   */
  private AirConditionMarchG6Activity target;

  /**
   * Own references to each widget that gets a click listener, kept so unbind can remove the
   * listener even after the activity's fields are nulled.
   */
  private View rlSwitchView;
  private View rlModeView;
  private View rlAddView;
  private View rlLessView;
  private View rlWindDirectionView;
  private View rlAirVolumeView;
  private View rlHideView;
  private View tvBottomLastView;
  private View tvBottomEnsureView;
  private View tvBottomNextView;

  /**
   * Must run on the UI thread. A missing id in source, or a widget of a different type than the
   * field, makes the lookup throw, with the quoted field description in the message, so the layout
   * and the activity's fields have to stay in step.
   */
  @UiThread
  public AirConditionMarchG6Activity_ViewBinding(AirConditionMarchG6Activity target, View source) {
    this.target = target;

    target.tvAirNumber = Utils.findRequiredViewAsType(source, R.id.tv_air_number, "field 'tvAirNumber'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    // Scratch variable reused for each clickable widget: it is looked up once as a plain View,
    // then cast for the field and saved for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_switch, "field 'rlSwitch' and method 'onViewClicked'");
    target.rlSwitch = Utils.castView(view, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    rlSwitchView = view;
    // Every tappable widget forwards to the same onViewClicked(View), so the activity tells them
    // apart by the view's id. The debouncing listener filters rapid repeat taps before they reach
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mode, "field 'rlMode' and method 'onViewClicked'");
    target.rlMode = Utils.castView(view, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
    rlModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_less, "field 'rlLess' and method 'onViewClicked'");
    target.rlLess = Utils.castView(view, R.id.rl_less, "field 'rlLess'", RelativeLayout.class);
    rlLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wind_direction, "field 'rlWindDirection' and method 'onViewClicked'");
    target.rlWindDirection = Utils.castView(view, R.id.rl_wind_direction, "field 'rlWindDirection'", RelativeLayout.class);
    rlWindDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_air_volume, "field 'rlAirVolume' and method 'onViewClicked'");
    target.rlAirVolume = Utils.castView(view, R.id.rl_air_volume, "field 'rlAirVolume'", RelativeLayout.class);
    rlAirVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here, display-only widgets are bound by id and type without a listener.
    target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    target.ivWind = Utils.findRequiredViewAsType(source, R.id.iv_wind, "field 'ivWind'", ImageView.class);
    target.ivVolume = Utils.findRequiredViewAsType(source, R.id.iv_volume, "field 'ivVolume'", ImageView.class);
    // The binding only assigns these container fields; it sets no visibility or content on them.
    target.rlPage1 = Utils.findRequiredViewAsType(source, R.id.rl_page1, "field 'rlPage1'", RelativeLayout.class);
    target.rlPage2 = Utils.findRequiredViewAsType(source, R.id.rl_page2, "field 'rlPage2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_hide, "field 'rlHide' and method 'onViewClicked'");
    target.rlHide = Utils.castView(view, R.id.rl_hide, "field 'rlHide'", RelativeLayout.class);
    rlHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookup id (recycle) and the field name (recyclerView) differ, so each must be changed in
    // its own place.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_last, "field 'tvBottomLast' and method 'onViewClicked'");
    target.tvBottomLast = Utils.castView(view, R.id.tv_bottom_last, "field 'tvBottomLast'", TextView.class);
    tvBottomLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_ensure, "field 'tvBottomEnsure' and method 'onViewClicked'");
    target.tvBottomEnsure = Utils.castView(view, R.id.tv_bottom_ensure, "field 'tvBottomEnsure'", TextView.class);
    tvBottomEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_next, "field 'tvBottomNext' and method 'onViewClicked'");
    target.tvBottomNext = Utils.castView(view, R.id.tv_bottom_next, "field 'tvBottomNext'", TextView.class);
    tvBottomNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bottom match panel widgets are bound as plain fields; their text and visibility are not
    // set here.
    target.llBottomMatch = Utils.findRequiredViewAsType(source, R.id.ll_bottom_match, "field 'llBottomMatch'", LinearLayout.class);
    target.rlBottomMatchG6 = Utils.findRequiredViewAsType(source, R.id.rl_bottom_match_g6, "field 'rlBottomMatchG6'", RelativeLayout.class);
    target.tvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title, "field 'tvBottomTitle'", TextView.class);
  }

  /**
   * Reverses the constructor: it nulls the activity's fields so the activity no longer holds the
   * views, then detaches and drops each listener. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AirConditionMarchG6Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated unbind hits the check above instead of failing
    // on the already-nulled view references below.
    this.target = null;

    target.tvAirNumber = null;
    target.tvMode = null;
    target.rlSwitch = null;
    target.rlMode = null;
    target.rlAdd = null;
    target.rlLess = null;
    target.rlWindDirection = null;
    target.rlAirVolume = null;
    target.ivMode = null;
    target.ivWind = null;
    target.ivVolume = null;
    target.rlPage1 = null;
    target.rlPage2 = null;
    target.rlHide = null;
    target.recyclerView = null;
    target.tv = null;
    target.rl = null;
    target.tvBottomLast = null;
    target.tvBottomEnsure = null;
    target.tvBottomNext = null;
    target.llBottomMatch = null;
    target.rlBottomMatchG6 = null;
    target.tvBottomTitle = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous listener. Nulling the field means this binding holds no view either.
    rlSwitchView.setOnClickListener(null);
    rlSwitchView = null;
    rlModeView.setOnClickListener(null);
    rlModeView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    rlLessView.setOnClickListener(null);
    rlLessView = null;
    rlWindDirectionView.setOnClickListener(null);
    rlWindDirectionView = null;
    rlAirVolumeView.setOnClickListener(null);
    rlAirVolumeView = null;
    rlHideView.setOnClickListener(null);
    rlHideView = null;
    tvBottomLastView.setOnClickListener(null);
    tvBottomLastView = null;
    tvBottomEnsureView.setOnClickListener(null);
    tvBottomEnsureView = null;
    tvBottomNextView.setOnClickListener(null);
    tvBottomNextView = null;
  }
}

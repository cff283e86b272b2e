/*
 * Connects an air-conditioner condition activity to its layout: the constructor finds each
 * required view by id in the source view, stores it in the activity's fields, and gives eight
 * tappable layouts a click listener that calls the activity's onViewClicked. The binding keeps the
 * activity and those eight clickable views in its own fields, so unbind can later clear the
 * activity's fields and detach every listener. The constructor must run before the activity
 * touches its view fields, and unbind may be called only once.
 */
package com.welvino.smarthome.activity.scene.g6;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class AirConditionChooseConditionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AirConditionChooseConditionActivity target;

  /**
   * Each clickable view is also stored here, apart from the activity's field, so unbind can still
   * reach it to remove its listener after the activity's fields are nulled.
   */
  private View viewSwitch;

  private View viewMode;

  private View viewAdd;

  private View viewLess;

  private View viewWindDirection;

  private View viewAirVolume;

  private View viewMore;

  private View viewHide;

  /**
   * Runs on the UI thread; any missing id or wrong view type makes the ButterKnife lookups throw,
   * so the layout must contain every id bound here.
   */
  @UiThread
  public AirConditionChooseConditionActivity_ViewBinding(final AirConditionChooseConditionActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the exception message if the lookup fails.
    target.tvAirNumber = Utils.findRequiredViewAsType(source, R.id.tv_air_number, "field 'tvAirNumber'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    // The lookup and the cast are separate steps because the plain View is also kept in viewSwitch
    // and given the listener below.
    view = Utils.findRequiredView(source, R.id.rl_switch, "field 'rlSwitch' and method 'onViewClicked'");
    target.rlSwitch = Utils.castView(view, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    viewSwitch = view;
    // The debouncing listener ignores rapid repeat taps. All eight listeners call the same
    // onViewClicked, so that method must tell the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mode, "field 'rlMode' and method 'onViewClicked'");
    target.rlMode = Utils.castView(view, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
    viewMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_less, "field 'rlLess' and method 'onViewClicked'");
    target.rlLess = Utils.castView(view, R.id.rl_less, "field 'rlLess'", RelativeLayout.class);
    viewLess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wind_direction, "field 'rlWindDirection' and method 'onViewClicked'");
    target.rlWindDirection = Utils.castView(view, R.id.rl_wind_direction, "field 'rlWindDirection'", RelativeLayout.class);
    viewWindDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_air_volume, "field 'rlAirVolume' and method 'onViewClicked'");
    target.rlAirVolume = Utils.castView(view, R.id.rl_air_volume, "field 'rlAirVolume'", RelativeLayout.class);
    viewAirVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only read or updated by the activity and get no listener.
    target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    target.ivWind = Utils.findRequiredViewAsType(source, R.id.iv_wind, "field 'ivWind'", ImageView.class);
    target.ivVolume = Utils.findRequiredViewAsType(source, R.id.iv_volume, "field 'ivVolume'", ImageView.class);
    target.rlPage1 = Utils.findRequiredViewAsType(source, R.id.rl_page1, "field 'rlPage1'", RelativeLayout.class);
    target.rlPage2 = Utils.findRequiredViewAsType(source, R.id.rl_page2, "field 'rlPage2'", RelativeLayout.class);
    // Like the six layouts above, rlMore is both stored on the activity and wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hide, "field 'rlHide' and method 'onViewClicked'");
    target.rlHide = Utils.castView(view, R.id.rl_hide, "field 'rlHide'", RelativeLayout.class);
    viewHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id recycle is bound to the field recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirConditionChooseConditionActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped first; the local copy is then used to null the activity's
    // fields.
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
    target.rlMore = null;
    target.rlHide = null;
    target.recyclerView = null;

    // Each listener captures the activity, so removing it stops a surviving view from keeping the
    // activity reachable; the stored view is then released too.
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewMode.setOnClickListener(null);
    viewMode = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewLess.setOnClickListener(null);
    viewLess = null;
    viewWindDirection.setOnClickListener(null);
    viewWindDirection = null;
    viewAirVolume.setOnClickListener(null);
    viewAirVolume = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewHide.setOnClickListener(null);
    viewHide = null;
  }
}

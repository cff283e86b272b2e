/*
 * Connects AirConditionActivity's view fields to views found under a given root, and sends taps on
 * eight layouts to onViewClicked. The constructor looks up each view by id and checks its type. It
 * also keeps each clickable view so that unbind can detach its listener. unbind sets every bound
 * field on the activity back to null and may run only once; a second call throws.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g2;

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

public class AirConditionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null in unbind, which marks the binding as
   * cleared.
   */
  private AirConditionActivity target;

  /**
   * Clickable views are held only so that unbind can remove their listeners.
   */
  private View viewRlSwitch;

  private View viewRlMode;

  private View viewRlAdd;

  private View viewRlLess;

  private View viewRlWindDirection;

  private View viewRlAirVolume;

  private View viewRlMore;

  private View viewRlHide;

  @UiThread
  public AirConditionActivity_ViewBinding(final AirConditionActivity target, View source) {
    this.target = target;

    View view;
    target.tvAirNumber = Utils.findRequiredViewAsType(source, R.id.tv_air_number, "field 'tvAirNumber'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_switch, "field 'rlSwitch' and method 'onViewClicked'");
    target.rlSwitch = Utils.castView(view, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    viewRlSwitch = view;
    // Debouncing listeners ignore further taps until the main thread has handled the current one.
    // This holds across all such listeners, so two fast taps on different buttons yield one
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mode, "field 'rlMode' and method 'onViewClicked'");
    target.rlMode = Utils.castView(view, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
    viewRlMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    viewRlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_less, "field 'rlLess' and method 'onViewClicked'");
    target.rlLess = Utils.castView(view, R.id.rl_less, "field 'rlLess'", RelativeLayout.class);
    viewRlLess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wind_direction, "field 'rlWindDirection' and method 'onViewClicked'");
    target.rlWindDirection = Utils.castView(view, R.id.rl_wind_direction, "field 'rlWindDirection'", RelativeLayout.class);
    viewRlWindDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_air_volume, "field 'rlAirVolume' and method 'onViewClicked'");
    target.rlAirVolume = Utils.castView(view, R.id.rl_air_volume, "field 'rlAirVolume'", RelativeLayout.class);
    viewRlAirVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only shown or changed by code are bound without listeners.
    target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    target.ivWind = Utils.findRequiredViewAsType(source, R.id.iv_wind, "field 'ivWind'", ImageView.class);
    target.ivVolume = Utils.findRequiredViewAsType(source, R.id.iv_volume, "field 'ivVolume'", ImageView.class);
    target.rlPage1 = Utils.findRequiredViewAsType(source, R.id.rl_page1, "field 'rlPage1'", RelativeLayout.class);
    target.rlPage2 = Utils.findRequiredViewAsType(source, R.id.rl_page2, "field 'rlPage2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    viewRlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hide, "field 'rlHide' and method 'onViewClicked'");
    target.rlHide = Utils.castView(view, R.id.rl_hide, "field 'rlHide'", RelativeLayout.class);
    viewRlHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The grid is bound last. initData relies on it being present when it sets the layout manager
    // and adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirConditionActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails at once and does no
    // partial work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields back to null means any later use in the activity fails fast instead of
    // touching detached views.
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

    // Removing each listener breaks the reference from the view back to the activity through the
    // anonymous listener, and dropping the field releases the view.
    viewRlSwitch.setOnClickListener(null);
    viewRlSwitch = null;
    viewRlMode.setOnClickListener(null);
    viewRlMode = null;
    viewRlAdd.setOnClickListener(null);
    viewRlAdd = null;
    viewRlLess.setOnClickListener(null);
    viewRlLess = null;
    viewRlWindDirection.setOnClickListener(null);
    viewRlWindDirection = null;
    viewRlAirVolume.setOnClickListener(null);
    viewRlAirVolume = null;
    viewRlMore.setOnClickListener(null);
    viewRlMore = null;
    viewRlHide.setOnClickListener(null);
    viewRlHide = null;
  }
}

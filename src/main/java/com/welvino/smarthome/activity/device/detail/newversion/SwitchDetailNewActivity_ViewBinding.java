/*
 * Binds the four switch buttons of SwitchDetailNewActivity on top of the base activity's bindings
 * and routes each button's clicks to the one onViewClicked handler, which tells them apart by view
 * id. The bound views are also kept in fields of their own so that unbind can detach those
 * listeners. Unbind throws on a second call and releases the base bindings last.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SwitchDetailNewActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  private SwitchDetailNewActivity activity;

  /**
   * Held only so unbind can remove the click listener from the same view it was attached to.
   */
  private View viewSwitch1;

  private View viewSwitch2;

  private View viewSwitch3;

  private View viewSwitch4;

  @UiThread
  public SwitchDetailNewActivity_ViewBinding(final SwitchDetailNewActivity target, View source) {
    super(target, source);

    this.activity = target;

    View view;
    // The view is looked up once as a plain View and then cast, so the field and the listener
    // share one instance; a missing id or wrong type fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.btn_switch_1, "field 'btnSwitch1' and method 'onViewClicked'");
    target.btnSwitch1 = Utils.castView(view, R.id.btn_switch_1, "field 'btnSwitch1'", ImageView.class);
    viewSwitch1 = view;
    // DebouncingOnClickListener drops further clicks that come in before it re-enables itself
    // after a click, which limits repeated switch commands from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_2, "field 'btnSwitch2' and method 'onViewClicked'");
    target.btnSwitch2 = Utils.castView(view, R.id.btn_switch_2, "field 'btnSwitch2'", ImageView.class);
    viewSwitch2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_3, "field 'btnSwitch3' and method 'onViewClicked'");
    target.btnSwitch3 = Utils.castView(view, R.id.btn_switch_3, "field 'btnSwitch3'", ImageView.class);
    viewSwitch3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_4, "field 'btnSwitch4' and method 'onViewClicked'");
    target.btnSwitch4 = Utils.castView(view, R.id.btn_switch_4, "field 'btnSwitch4'", ImageView.class);
    viewSwitch4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SwitchDetailNewActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.btnSwitch1 = null;
    target.btnSwitch2 = null;
    target.btnSwitch3 = null;
    target.btnSwitch4 = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach an
    // activity whose button fields are already null.
    viewSwitch1.setOnClickListener(null);
    viewSwitch1 = null;
    viewSwitch2.setOnClickListener(null);
    viewSwitch2 = null;
    viewSwitch3.setOnClickListener(null);
    viewSwitch3 = null;
    viewSwitch4.setOnClickListener(null);
    viewSwitch4 = null;

    super.unbind();
  }
}

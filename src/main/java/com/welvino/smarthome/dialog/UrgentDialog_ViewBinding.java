/*
 * Binds UrgentDialog's seven display views by type. It also finds the popup body and the close
 * icon and gives each a debouncing click listener that calls target.onClick. The two clickable
 * views are kept in this binding so that unbind can detach their listeners after clearing the
 * dialog's fields. A second unbind throws IllegalStateException.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.RippleBackgroundView;

public class UrgentDialog_ViewBinding implements Unbinder {
  private UrgentDialog target;

  /**
   * Held only so that unbind can remove this view's click listener after the dialog's own field is
   * nulled.
   */
  private View llUrgenPopView;

  private View ivCloseView;

  @UiThread
  public UrgentDialog_ViewBinding(UrgentDialog target, View source) {
    this.target = target;

    View view;
    target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'deviceNameTv'", TextView.class);
    target.smallTimeTv = Utils.findRequiredViewAsType(source, R.id.small_time_tv, "field 'smallTimeTv'", TextView.class);
    target.bigTimeTv = Utils.findRequiredViewAsType(source, R.id.big_time_tv, "field 'bigTimeTv'", TextView.class);
    target.deviceDetailTv = Utils.findRequiredViewAsType(source, R.id.device_detail_tv, "field 'deviceDetailTv'", TextView.class);
    target.rippleView = Utils.findRequiredViewAsType(source, R.id.rippleView, "field 'rippleView'", RippleBackgroundView.class);
    target.familyNameTv = Utils.findRequiredViewAsType(source, R.id.family_name_tv, "field 'familyNameTv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // The view is found once and then cast, so the same instance is both stored in the field and
    // given the listener. The description string names the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.ll_urgen_pop, "field 'llUrgenPop' and method 'onClick'");
    target.llUrgenPop = Utils.castView(view, R.id.ll_urgen_pop, "field 'llUrgenPop'", LinearLayout.class);
    llUrgenPopView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The dialog's onClick picks its branch from the clicked view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UrgentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceNameTv = null;
    target.smallTimeTv = null;
    target.bigTimeTv = null;
    target.deviceDetailTv = null;
    target.rippleView = null;
    target.familyNameTv = null;
    target.iv = null;
    target.llUrgenPop = null;
    target.ivClose = null;

    // Removing the listeners stops the anonymous classes, which hold the target, from keeping the
    // dialog reachable through these views after unbind.
    llUrgenPopView.setOnClickListener(null);
    llUrgenPopView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

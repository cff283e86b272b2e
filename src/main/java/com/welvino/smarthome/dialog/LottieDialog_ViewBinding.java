/*
 * Attaches the animation view and the two text views of a LottieDialog from its inflated layout,
 * and detaches them on unbind. Each required lookup fails at once if an id is absent or the view
 * has a different type. unbind throws if it runs a second time.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.welvino.smarthome.R;

public class LottieDialog_ViewBinding implements Unbinder {
  private LottieDialog target;

  @UiThread
  public LottieDialog_ViewBinding(LottieDialog target, View source) {
    this.target = target;

    target.animationView = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'animationView'", LottieAnimationView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before the views, so a repeated unbind hits the IllegalStateException.
    LottieDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.tvTime = null;
    target.tvTip = null;
  }
}

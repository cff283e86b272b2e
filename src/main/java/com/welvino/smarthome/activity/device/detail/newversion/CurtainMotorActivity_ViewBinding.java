/*
 * Binds CurtainMotorActivity's open, stop and close buttons, bottom bar, root layout, animation
 * view and seek bar, on top of the views its parent binding sets up. The parent constructor runs
 * first, and then each button gets a debounced listener that calls onViewClicked. unbind clears
 * this class's fields and listeners before handing over to the parent, and it throws if run twice.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.welvino.smarthome.R;

public class CurtainMotorActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  /**
   * Set to null in unbind to mark this binding as released, so a second unbind throws.
   */
  private CurtainMotorActivity target;

  private View imgOpen1View;
  private View imgStop1View;
  private View imgClose1View;

  @UiThread
  public CurtainMotorActivity_ViewBinding(final CurtainMotorActivity target, View source) {
    // The parent's views are bound before this class looks up its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_open1, "field 'imgOpen1' and method 'onViewClicked'");
    target.imgOpen1 = Utils.castView(view, R.id.img_open1, "field 'imgOpen1'", ImageView.class);
    imgOpen1View = view;
    // Drops rapid repeat taps, so one tap sends one open command and starts one animation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_stop1, "field 'imgStop1' and method 'onViewClicked'");
    target.imgStop1 = Utils.castView(view, R.id.img_stop1, "field 'imgStop1'", ImageView.class);
    imgStop1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close1, "field 'imgClose1' and method 'onViewClicked'");
    target.imgClose1 = Utils.castView(view, R.id.img_close1, "field 'imgClose1'", ImageView.class);
    imgClose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are looked up without click listeners; the activity sets the seek bar's listener
    // itself.
    target.llBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_1, "field 'llBottom1'", LinearLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieview, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    CurtainMotorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOpen1 = null;
    target.imgStop1 = null;
    target.imgClose1 = null;
    target.llBottom1 = null;
    target.rl_root = null;
    target.lottieAnimationView = null;
    target.seekBar = null;

    imgOpen1View.setOnClickListener(null);
    imgOpen1View = null;
    imgStop1View.setOnClickListener(null);
    imgStop1View = null;
    imgClose1View.setOnClickListener(null);
    imgClose1View = null;

    // Runs last, so the base bindings are released after this class's own.
    super.unbind();
  }
}

/*
 * Connects CurtainNewActivity's annotated fields and click methods to the views under the given
 * root. The constructor finds each of the six control images, casts and stores it on the target,
 * and routes its clicks to onViewClicked, then looks up the two button rows, the root layout and
 * the Lottie view. The clickable views are also kept here, so unbind can clear every target field,
 * detach the listeners and then release the base binding.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.welvino.smarthome.R;

public class CurtainNewActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private CurtainNewActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listener after those fields
   * are set to null.
   */
  private View viewImgOpen1;

  private View viewImgStop1;

  private View viewImgClose1;

  private View viewImgOpen2;

  private View viewImgStop2;

  private View viewImgClose2;

  @UiThread
  public CurtainNewActivity_ViewBinding(CurtainNewActivity target, View source) {
    // The base binding connects the shared header views first.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup: a missing id or a view of another type fails at once instead of leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.img_open1, "field 'imgOpen1' and method 'onViewClicked'");
    target.imgOpen1 = Utils.castView(view, R.id.img_open1, "field 'imgOpen1'", ImageView.class);
    viewImgOpen1 = view;
    // The debounced listener folds rapid repeat clicks into one call; all six images share
    // onViewClicked, which chooses the row and command by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_stop1, "field 'imgStop1' and method 'onViewClicked'");
    target.imgStop1 = Utils.castView(view, R.id.img_stop1, "field 'imgStop1'", ImageView.class);
    viewImgStop1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close1, "field 'imgClose1' and method 'onViewClicked'");
    target.imgClose1 = Utils.castView(view, R.id.img_close1, "field 'imgClose1'", ImageView.class);
    viewImgClose1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second row is bound the same way even when the device has one endpoint; its layout only
    // stays hidden then.
    view = Utils.findRequiredView(source, R.id.img_open2, "field 'imgOpen2' and method 'onViewClicked'");
    target.imgOpen2 = Utils.castView(view, R.id.img_open2, "field 'imgOpen2'", ImageView.class);
    viewImgOpen2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_stop2, "field 'imgStop2' and method 'onViewClicked'");
    target.imgStop2 = Utils.castView(view, R.id.img_stop2, "field 'imgStop2'", ImageView.class);
    viewImgStop2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close2, "field 'imgClose2' and method 'onViewClicked'");
    target.imgClose2 = Utils.castView(view, R.id.img_close2, "field 'imgClose2'", ImageView.class);
    viewImgClose2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows, root layout and animation view are plain fields without click handling.
    target.llBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_1, "field 'llBottom1'", LinearLayout.class);
    target.llBottom2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_2, "field 'llBottom2'", LinearLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieview, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    CurtainNewActivity target = this.target;
    // Refuses a second unbind, since the stored views would already be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOpen1 = null;
    target.imgStop1 = null;
    target.imgClose1 = null;
    target.imgOpen2 = null;
    target.imgStop2 = null;
    target.imgClose2 = null;
    target.llBottom1 = null;
    target.llBottom2 = null;
    target.rl_root = null;
    target.lottieAnimationView = null;

    // Removing the listeners leaves the six images holding no reference to the activity.
    viewImgOpen1.setOnClickListener(null);
    viewImgOpen1 = null;
    viewImgStop1.setOnClickListener(null);
    viewImgStop1 = null;
    viewImgClose1.setOnClickListener(null);
    viewImgClose1 = null;
    viewImgOpen2.setOnClickListener(null);
    viewImgOpen2 = null;
    viewImgStop2.setOnClickListener(null);
    viewImgStop2 = null;
    viewImgClose2.setOnClickListener(null);
    viewImgClose2 = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}

/*
 * Connects CurtainMotorV2Activity's annotated fields and click methods to the views under the
 * given root. The constructor finds each id, casts the view to the field's type and stores it on
 * the target, and wires the open, stop and close images to onViewClicked and the toolbar's right
 * icon to onRightClick. The clickable views are also kept here, so unbind can detach their
 * listeners after it has cleared every target field, and then hand over to the base binding.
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

public class CurtainMotorV2Activity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private CurtainMotorV2Activity target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listener after those fields
   * are set to null.
   */
  private View viewImgOpen1;

  private View viewImgStop1;

  private View viewImgClose1;

  private View viewToolbarRight;

  @UiThread
  public CurtainMotorV2Activity_ViewBinding(CurtainMotorV2Activity target, View source) {
    // The base binding connects the shared header views first.
    super(target, source);

    this.target = target;

    // A required lookup: a missing id or a view of another type fails at once instead of leaving
    // the field null.
    target.tvCurtainStatus = Utils.findRequiredViewAsType(source, R.id.tv_curtain_status, "field 'tvCurtainStatus'", TextView.class);
    target.ivCurtainLeft = Utils.findRequiredViewAsType(source, R.id.iv_curtain_left, "field 'ivCurtainLeft'", ImageView.class);
    target.ivCurtainRight = Utils.findRequiredViewAsType(source, R.id.iv_curtain_right, "field 'ivCurtainRight'", ImageView.class);
    target.sbCurtainLeft = Utils.findRequiredViewAsType(source, R.id.sb_curtain_left, "field 'sbCurtainLeft'", SeekBar.class);
    target.sbCurtainRight = Utils.findRequiredViewAsType(source, R.id.sb_curtain_right, "field 'sbCurtainRight'", SeekBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_open1, "field 'imgOpen1' and method 'onViewClicked'");
    target.imgOpen1 = Utils.castView(view, R.id.img_open1, "field 'imgOpen1'", ImageView.class);
    viewImgOpen1 = view;
    // The debounced listener folds rapid repeat clicks into one call; onViewClicked then chooses
    // the command by view id.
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
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    // The toolbar icon is bound only for its click method, so no field on the target holds it.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "method 'onRightClick'");
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CurtainMotorV2Activity target = this.target;
    // Refuses a second unbind, since the stored views would already be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurtainStatus = null;
    target.ivCurtainLeft = null;
    target.ivCurtainRight = null;
    target.sbCurtainLeft = null;
    target.sbCurtainRight = null;
    target.imgOpen1 = null;
    target.imgStop1 = null;
    target.imgClose1 = null;
    target.rlRoot = null;

    // Removing the listeners leaves the views holding no reference to the activity.
    viewImgOpen1.setOnClickListener(null);
    viewImgOpen1 = null;
    viewImgStop1.setOnClickListener(null);
    viewImgStop1 = null;
    viewImgClose1.setOnClickListener(null);
    viewImgClose1 = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}

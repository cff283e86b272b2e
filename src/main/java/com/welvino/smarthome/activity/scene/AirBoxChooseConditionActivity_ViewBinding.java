/*
 * Wires an AirBoxChooseConditionActivity to the views of its inflated layout. The constructor
 * looks up each required view in source, stores it in the matching activity field, and attaches
 * click handlers to the two image views. unbind reverses all of this. The constructor runs on the
 * UI thread once the layout exists, and unbind works only once because it clears target and throws
 * on a second call.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class AirBoxChooseConditionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private AirBoxChooseConditionActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; ivRightView serves the same
   * purpose for the right arrow.
   */
  private View ivLeftView;

  private View ivRightView;

  @UiThread
  public AirBoxChooseConditionActivity_ViewBinding(final AirBoxChooseConditionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // Looked up as a plain View first because the same view serves as both a field and a click
    // source. The text is used in the error raised when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Both image views forward to the same onClick, which has to tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining views have no click handlers, so they are only found, type-checked and stored.
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SeekBar.class);
    target.tvProRight = Utils.findRequiredViewAsType(source, R.id.tv_pro_right, "field 'tvProRight'", TextView.class);
    target.tvProLeft = Utils.findRequiredViewAsType(source, R.id.tv_pro_left, "field 'tvProLeft'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
    target.rbMiddle = Utils.findRequiredViewAsType(source, R.id.rb_middle, "field 'rbMiddle'", RadioButton.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
    target.rgSceneType = Utils.findRequiredViewAsType(source, R.id.rg_scene_type, "field 'rgSceneType'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirBoxChooseConditionActivity target = this.target;
    // A second unbind fails loudly here instead of nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.sb = null;
    target.tvProRight = null;
    target.tvProLeft = null;
    target.rl = null;
    target.rbLeft = null;
    target.rbMiddle = null;
    target.rbRight = null;
    target.rgSceneType = null;

    // Listeners are removed because each one captures target, and the view would otherwise keep
    // the activity reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}

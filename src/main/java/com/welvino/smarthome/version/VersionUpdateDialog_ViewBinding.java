/*
 * Connects the dialog's annotated fields and click handler to the views of an inflated layout. The
 * constructor looks up each id in source and stores the view in the matching VersionUpdateDialog
 * field. It also routes clicks on the update and cancel views to onViewClicked. unbind reverses
 * this by clearing every field and both click listeners, and it can be called only once.
 */
package com.welvino.smarthome.version;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class VersionUpdateDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws IllegalStateException.
   */
  private VersionUpdateDialog target;

  /**
   * Held only so unbind can remove the click listener from the update view.
   */
  private View view7f090656;

  /**
   * Held only so unbind can remove the click listener from the cancel view.
   */
  private View view7f0905b3;

  @UiThread
  public VersionUpdateDialog_ViewBinding(VersionUpdateDialog target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id or wrong view type throws instead of leaving the field null,
    // and the quoted text names the field in that error.
    target.tvUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_update_info, "field 'tvUpdateInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upadte, "field 'tvUpadte' and method 'onViewClicked'");
    target.tvUpadte = Utils.castView(view, R.id.tv_upadte, "field 'tvUpadte'", TextView.class);
    view7f090656 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbCircle = Utils.findRequiredViewAsType(source, R.id.pb_circle, "field 'pbCircle'", ProgressBar.class);
    target.tvTipWait = Utils.findRequiredViewAsType(source, R.id.tv_tip_wait, "field 'tvTipWait'", TextView.class);
    target.rlPreProgress = Utils.findRequiredViewAsType(source, R.id.rl_pre_progress, "field 'rlPreProgress'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.progressview = Utils.findRequiredViewAsType(source, R.id.progressview, "field 'progressview'", TextView.class);
    target.rlDownloadingProgress = Utils.findRequiredViewAsType(source, R.id.rl_downloading_progress, "field 'rlDownloadingProgress'", RelativeLayout.class);
    target.flUpdating = Utils.findRequiredViewAsType(source, R.id.fl_updating, "field 'flUpdating'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view7f0905b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up as a plain View, so no type check applies.
    target.view1 = Utils.findRequiredView(source, R.id.view, "field 'view1'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionUpdateDialog target = this.target;
    // Clearing target first makes any second call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdateInfo = null;
    target.tvUpadte = null;
    target.pbCircle = null;
    target.tvTipWait = null;
    target.rlPreProgress = null;
    target.progressBar = null;
    target.tvTip = null;
    target.progressview = null;
    target.rlDownloadingProgress = null;
    target.flUpdating = null;
    target.tvCancle = null;
    target.view1 = null;
    target.llBottom = null;

    // Removing the listeners drops their references to the captured target, so the views no longer
    // keep the dialog reachable.
    view7f090656.setOnClickListener(null);
    view7f090656 = null;
    view7f0905b3.setOnClickListener(null);
    view7f0905b3 = null;
  }
}

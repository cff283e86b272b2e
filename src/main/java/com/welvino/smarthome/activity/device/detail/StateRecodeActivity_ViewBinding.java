/*
 * Binds StateRecodeActivity's record-time label, list and refresh layout, and sends taps on the
 * label to onViewClicked through a debouncing listener. The label view is also kept in
 * viewRecordTime so that unbind can remove its click listener after the activity fields are
 * nulled. Because target is cleared first, a second unbind throws IllegalStateException.
 */
package com.welvino.smarthome.activity.device.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvino.smarthome.R;

public class StateRecodeActivity_ViewBinding implements Unbinder {
  private StateRecodeActivity target;

  /**
   * Kept apart from target.tvRecordTime because unbind nulls that field before it removes the
   * listener.
   */
  private View viewRecordTime;

  @UiThread
  public StateRecodeActivity_ViewBinding(final StateRecodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_record_time, "field 'tvRecordTime' and method 'onViewClicked'");
    target.tvRecordTime = Utils.castView(view, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    viewRecordTime = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the next frame, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rclStateRecord = Utils.findRequiredViewAsType(source, R.id.rcl_state_record, "field 'rclStateRecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateRecodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordTime = null;
    target.rclStateRecord = null;
    target.refreshLayout = null;

    viewRecordTime.setOnClickListener(null);
    viewRecordTime = null;
  }
}

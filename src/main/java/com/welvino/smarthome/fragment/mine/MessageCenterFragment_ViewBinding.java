/*
 * Binds MessageCenterFragment's annotated fields to views found in the inflated layout, and routes
 * clicks on the two tab labels to onViewClicked. The constructor fills the fields and attaches the
 * click listeners; unbind nulls the same fields and removes those listeners. Every lookup is
 * required, so a missing id fails at bind time with the quoted field name in the message.
 */
package com.welvino.smarthome.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvino.smarthome.R;
import com.welvino.smarthome.views.LoadingView;

public class MessageCenterFragment_ViewBinding implements Unbinder {
  private MessageCenterFragment target;

  /**
   * The tab views are kept here so unbind can still remove their listeners after the fragment's
   * fields are cleared.
   */
  private View viewTvAlarm;

  private View viewTvNotice;

  @UiThread
  public MessageCenterFragment_ViewBinding(final MessageCenterFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_alarm, "field 'tvAlarm' and method 'onViewClicked'");
    target.tvAlarm = Utils.castView(view, R.id.tv_alarm, "field 'tvAlarm'", TextView.class);
    viewTvAlarm = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap on a
    // tab starts only one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    viewTvNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewAlarm = Utils.findRequiredView(source, R.id.view_alarm, "field 'viewAlarm'");
    target.viewNotice = Utils.findRequiredView(source, R.id.view_notice, "field 'viewNotice'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterFragment target = this.target;
    // unbind may run only once; a second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadingView = null;
    target.ivDelete = null;
    target.tvAlarm = null;
    target.tvNotice = null;
    target.viewAlarm = null;
    target.viewNotice = null;

    // Clearing the listeners stops the views from calling back into the fragment.
    viewTvAlarm.setOnClickListener(null);
    viewTvAlarm = null;
    viewTvNotice.setOnClickListener(null);
    viewTvNotice = null;
  }
}

/*
 * Binds the views of a CheckFragment layout to the fragment's fields and wires up click handling,
 * then undoes both on unbind. The constructor looks up each required id in the source view, casts
 * it, and stores it on the target. Six of those views also get a listener that forwards to the
 * target's single onClick, and they are kept here too. unbind clears the fields and removes the
 * listeners, and a second call throws.
 */
package com.welvino.smarthome.fragment.main;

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

public class CheckFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CheckFragment target;

  /**
   * Each clickable view is held here as well as on the target, so unbind can still remove its
   * listener after the target's fields are cleared.
   */
  private View tvHomeNameView;
  private View ivScanView;
  private View ivSearchView;
  private View tvCheckView;
  private View tvCheckSituationView;
  private View tvSetCheckTimeView;

  @UiThread
  public CheckFragment_ViewBinding(final CheckFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws, with this description in the message, if the layout lacks the id. Every
    // id bound below must stay in the layout.
    view = Utils.findRequiredView(source, R.id.tv_home_name, "field 'tvHomeName' and method 'onClick'");
    target.tvHomeName = Utils.castView(view, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    tvHomeNameView = view;
    // Each listener captures the final target parameter and passes the clicked view on. The
    // fragment's one onClick must tell the six views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_situation, "field 'tvCheckSituation' and method 'onClick'");
    target.tvCheckSituation = Utils.castView(view, R.id.tv_check_situation, "field 'tvCheckSituation'", TextView.class);
    tvCheckSituationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_check_time, "field 'tvSetCheckTime' and method 'onClick'");
    target.tvSetCheckTime = Utils.castView(view, R.id.tv_set_check_time, "field 'tvSetCheckTime'", TextView.class);
    tvSetCheckTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound by type only and get no listener, so unbind just clears them on
    // the target.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckFragment target = this.target;
    // target is cleared before anything else, so a second unbind hits this check and throws
    // instead of touching a fragment already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeName = null;
    target.ivScan = null;
    target.ivSearch = null;
    target.tvCheck = null;
    target.tvCheckSituation = null;
    target.tvSetCheckTime = null;
    target.refreshLayout = null;
    target.loadingView = null;
    target.rv = null;

    // Removing each listener drops its captured reference to the fragment. The stored view is then
    // nulled, since it was only needed for this step.
    tvHomeNameView.setOnClickListener(null);
    tvHomeNameView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    tvCheckSituationView.setOnClickListener(null);
    tvCheckSituationView = null;
    tvSetCheckTimeView.setOnClickListener(null);
    tvSetCheckTimeView = null;
  }
}

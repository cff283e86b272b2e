/*
 * Assigns CheckResultActivity's text views and list by id, and routes clicks on the rectification
 * and accept views to its onClick. It keeps its own references to those two clickable views so
 * that unbind can detach their listeners. unbind then nulls them together with every bound field
 * and the target.
 */
package com.welvino.smarthome.activity.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class CheckResultActivity_ViewBinding implements Unbinder {
  private CheckResultActivity target;

  /**
   * Held only so that unbind can remove the click listeners from these views.
   */
  private View checkAccessView;

  private View rectificationView;

  @UiThread
  public CheckResultActivity_ViewBinding(final CheckResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_number, "field 'tvDeviceNumber'", TextView.class);
    target.tvOnlineNumber = Utils.findRequiredViewAsType(source, R.id.tv_online_number, "field 'tvOnlineNumber'", TextView.class);
    target.tvControlNumber = Utils.findRequiredViewAsType(source, R.id.tv_control_number, "field 'tvControlNumber'", TextView.class);
    // Found as a plain View first, so the same instance can both receive the listener and be cast
    // into the field. The description names the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_rectification, "field 'tvRectification' and method 'onClick'");
    target.tvRectification = Utils.castView(view, R.id.tv_rectification, "field 'tvRectification'", TextView.class);
    rectificationView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, which limits double taps on the submit buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_access, "field 'tvCheckAccess' and method 'onClick'");
    target.tvCheckAccess = Utils.castView(view, R.id.tv_check_access, "field 'tvCheckAccess'", TextView.class);
    checkAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckResultActivity target = this.target;
    // Throws on a second call, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeName = null;
    target.tvDeviceNumber = null;
    target.tvOnlineNumber = null;
    target.tvControlNumber = null;
    target.tvRectification = null;
    target.tvCheckAccess = null;
    target.rv = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    rectificationView.setOnClickListener(null);
    rectificationView = null;
    checkAccessView.setOnClickListener(null);
    checkAccessView = null;
  }
}

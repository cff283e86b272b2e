/*
 * Binds SwitchDetailActivity's four view fields from the inflated layout on top of the base
 * activity's bindings, failing at once if any required view is missing or of the wrong type, and
 * clears them again on unbind.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SwitchDetailActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  private SwitchDetailActivity activity;

  @UiThread
  public SwitchDetailActivity_ViewBinding(SwitchDetailActivity target, View source) {
    super(target, source);

    this.activity = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvAllOn = Utils.findRequiredViewAsType(source, R.id.tv_all_on, "field 'tvAllOn'", TextView.class);
    target.tvAllOff = Utils.findRequiredViewAsType(source, R.id.tv_all_off, "field 'tvAllOff'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SwitchDetailActivity target = activity;
    // A second unbind throws, since the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.recycle = null;
    target.tvAllOn = null;
    target.tvAllOff = null;
    target.llBottom = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}

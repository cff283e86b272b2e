/*
 * Looks up two WheelView widgets and a TextView in an inflated PM25Activity layout and stores them
 * in the activity's fields. On unbind it nulls those fields so the activity no longer holds the
 * views.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.widget.WheelView;

public class PM25Activity_ViewBinding implements Unbinder {
  private PM25Activity target;

  @UiThread
  public PM25Activity_ViewBinding(PM25Activity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.wvLeft = Utils.findRequiredViewAsType(source, R.id.wv_left, "field 'wvLeft'", WheelView.class);
    target.wvRight = Utils.findRequiredViewAsType(source, R.id.wv_right, "field 'wvRight'", WheelView.class);
    target.tvLeftHint = Utils.findRequiredViewAsType(source, R.id.tv_left_hint, "field 'tvLeftHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PM25Activity target = this.target;
    // A second unbind call throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvLeft = null;
    target.wvRight = null;
    target.tvLeftHint = null;
  }
}

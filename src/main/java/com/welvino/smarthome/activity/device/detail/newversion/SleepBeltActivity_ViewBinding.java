/*
 * Binds the sleep belt's heart rate and respiratory rate text views after the base device
 * bindings; on unbind it nulls them and then hands off to the base. Neither view gets a listener,
 * so there is nothing to detach.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SleepBeltActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  private SleepBeltActivity target;

  @UiThread
  public SleepBeltActivity_ViewBinding(SleepBeltActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
    target.tvRespiratoryRate = Utils.findRequiredViewAsType(source, R.id.tv_respiratory_rate, "field 'tvRespiratoryRate'", TextView.class);
  }

  @Override
  public void unbind() {
    SleepBeltActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call on this binding throw.
    this.target = null;

    target.tvHeartRate = null;
    target.tvRespiratoryRate = null;

    super.unbind();
  }
}

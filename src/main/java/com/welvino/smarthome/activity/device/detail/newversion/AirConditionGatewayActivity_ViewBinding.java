/*
 * Looks up the count label and the unit list in the given view and assigns them to the activity's
 * fields, after the base class binds its own views. Unbinding clears these fields before passing
 * on to the base class.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class AirConditionGatewayActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  private AirConditionGatewayActivity target;

  @UiThread
  public AirConditionGatewayActivity_ViewBinding(AirConditionGatewayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AirConditionGatewayActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.recycle = null;

    super.unbind();
  }
}

/*
 * Binds the activity's recycle field to the R.id.recycle view once the base binding has run, and
 * clears it on unbind. unbind can only run once: a second call throws IllegalStateException
 * because target has already been set to null.
 */
package com.welvino.smarthome.activity.device.detail.infrared;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.device.detail.newversion.BaseDeviceActivity_ViewBinding;

public class InfraredControlActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
  private InfraredControlActivity target;

  @UiThread
  public InfraredControlActivity_ViewBinding(InfraredControlActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with a descriptive exception if the layout lacks this id or the view is not a
    // RecyclerView.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InfraredControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.recycle = null;

    super.unbind();
  }
}

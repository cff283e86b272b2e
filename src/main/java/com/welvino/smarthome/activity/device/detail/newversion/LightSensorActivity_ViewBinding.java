/*
 * Binds LightSensorActivity's three text views by id after the base binding, and unbind clears
 * them before the base. A second unbind throws because the stored activity is already null.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class LightSensorActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
    private LightSensorActivity activity;

    @UiThread
    public LightSensorActivity_ViewBinding(LightSensorActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        // Each view is required, so a missing id or a wrong view type fails the bind with the
        // quoted field name.
        activity.tvNumber = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
        activity.tvUnit = Utils.findRequiredViewAsType(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        activity.tvDes = Utils.findRequiredViewAsType(view, R.id.tv_des, "field 'tvDes'", TextView.class);
    }

    @Override
    public void unbind() {
        LightSensorActivity activity = this.activity;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.tvNumber = null;
        activity.tvUnit = null;
        activity.tvDes = null;
        super.unbind();
    }
}

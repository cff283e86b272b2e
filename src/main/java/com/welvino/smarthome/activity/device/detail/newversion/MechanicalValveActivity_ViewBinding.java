/*
 * Binds MechanicalValveActivity's devImg and tvClose by id on top of the base binding, and unbind
 * clears them before the base. Calling unbind twice throws, because the stored activity is then
 * null.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class MechanicalValveActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
    private MechanicalValveActivity activity;

    @UiThread
    public MechanicalValveActivity_ViewBinding(MechanicalValveActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        // If either view is missing or has the wrong type, the bind fails with the quoted field
        // name.
        activity.devImg = Utils.findRequiredViewAsType(view, R.id.dev_img, "field 'devImg'", ImageView.class);
        activity.tvClose = Utils.findRequiredViewAsType(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    }

    @Override
    public void unbind() {
        MechanicalValveActivity activity = this.activity;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.devImg = null;
        activity.tvClose = null;
        super.unbind();
    }
}

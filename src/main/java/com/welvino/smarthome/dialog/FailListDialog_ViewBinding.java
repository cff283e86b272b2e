/*
 * Connects FailListDialog's seven TextView fields to views in an inflated layout and clears them
 * again. ButterKnife.bind(dialog, view) creates one instance with the dialog as target, and the
 * constructor assigns each field by resource id. unbind nulls the same fields, and a second unbind
 * call throws.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class FailListDialog_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. A null value afterwards marks the binding as cleared.
     */
    private FailListDialog target;

    @UiThread
    public FailListDialog_ViewBinding(FailListDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and
        // names the field in the message, so a layout lacking any row fails here instead of later
        // with a null field.
        target.tvGatewayNoNetwork = Utils.findRequiredViewAsType(source, R.id.tv_gateway_no_network, "field 'tvGatewayNoNetwork'", TextView.class);
        target.tvGatewayNoElectricity = Utils.findRequiredViewAsType(source, R.id.tv_gateway_no_electricity, "field 'tvGatewayNoElectricity'", TextView.class);
        target.tvZigbeeNoElectricity = Utils.findRequiredViewAsType(source, R.id.tv_zigbee_no_electricity, "field 'tvZigbeeNoElectricity'", TextView.class);
        target.tvZigbeeOffline = Utils.findRequiredViewAsType(source, R.id.tv_zigbee_offline, "field 'tvZigbeeOffline'", TextView.class);
        target.tvPoorContact = Utils.findRequiredViewAsType(source, R.id.tv_poor_contact, "field 'tvPoorContact'", TextView.class);
        target.tvSensorNoElectricity = Utils.findRequiredViewAsType(source, R.id.tv_sensor_no_electricity, "field 'tvSensorNoElectricity'", TextView.class);
        target.tvDeviceNotInstalled = Utils.findRequiredViewAsType(source, R.id.tv_device_not_installed, "field 'tvDeviceNotInstalled'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FailListDialog target = this.target;
        // Reading and then clearing target first makes unbind one-shot: a repeat call finds null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGatewayNoNetwork = null;
        target.tvGatewayNoElectricity = null;
        target.tvZigbeeNoElectricity = null;
        target.tvZigbeeOffline = null;
        target.tvPoorContact = null;
        target.tvSensorNoElectricity = null;
        target.tvDeviceNotInstalled = null;
    }
}

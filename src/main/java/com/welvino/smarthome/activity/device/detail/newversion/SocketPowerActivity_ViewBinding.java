/*
 * Binds the power and consumption labels, the switch button and the root layout of the metering
 * socket screen into SocketPowerActivity after the base binding runs. Only the button gets a
 * debounced click listener, which hands the view to onViewClicked. The button's reference is kept
 * so unbind can remove that listener. unbind nulls the four fields, detaches the listener and then
 * calls the parent, and it throws IllegalStateException if the binding was already cleared.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SocketPowerActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
    private SocketPowerActivity target;

    private View viewBtnSwitch;

    @UiThread
    public SocketPowerActivity_ViewBinding(SocketPowerActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws at bind time if the layout lacks the id or holds a view of another
        // type.
        target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
        target.tvElectricQuantity = Utils.findRequiredViewAsType(source, R.id.tv_electric_quantity, "field 'tvElectricQuantity'", TextView.class);
        View btn_switch = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
        target.btnSwitch = Utils.castView(btn_switch, R.id.btn_switch, "field 'btnSwitch'", ImageView.class);
        viewBtnSwitch = btn_switch;
        btn_switch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llRoot must be present; showDevice makes it visible on every device update.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SocketPowerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPower = null;
        target.tvElectricQuantity = null;
        target.btnSwitch = null;
        target.llRoot = null;

        viewBtnSwitch.setOnClickListener(null);
        viewBtnSwitch = null;

        super.unbind();
    }
}

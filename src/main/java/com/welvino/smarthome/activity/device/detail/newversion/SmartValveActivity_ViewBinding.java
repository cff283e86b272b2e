/*
 * Binds the valve icon and label of the smart valve layout into SmartValveActivity after the base
 * binding has run. Debounced taps on the icon are routed to onClick. unbind clears both fields,
 * detaches the listener from the remembered icon view and then calls the parent unbind; a second
 * call throws.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SmartValveActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
    private SmartValveActivity target;

    /**
     * Kept so unbind can detach the click listener from the icon view after the activity field is
     * nulled.
     */
    private View viewIvSmartValve;

    @UiThread
    public SmartValveActivity_ViewBinding(SmartValveActivity target, View source) {
        super(target, source);

        this.target = target;

        View iv_smart_valve = Utils.findRequiredView(source, R.id.iv_smart_valve, "field 'ivSmartValve' and method 'onClick'");
        target.ivSmartValve = Utils.castView(iv_smart_valve, R.id.iv_smart_valve, "field 'ivSmartValve'", ImageView.class);
        viewIvSmartValve = iv_smart_valve;
        iv_smart_valve.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick takes no argument, so the view passed to doClick is not forwarded.
                target.onClick();
            }
        });
        target.tvSmartValve = Utils.findRequiredViewAsType(source, R.id.tv_smart_valve, "field 'tvSmartValve'", TextView.class);
    }

    @Override
    public void unbind() {
        SmartValveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSmartValve = null;
        target.tvSmartValve = null;

        viewIvSmartValve.setOnClickListener(null);
        viewIvSmartValve = null;

        super.unbind();
    }
}

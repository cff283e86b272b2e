/*
 * Binds the switch button and the header group of the socket layout into SocketNewActivity, on top
 * of the base binding. Debounced button taps go to onViewClicked along with the tapped view.
 * unbind nulls both fields, removes the button's listener through the kept reference and then
 * calls the parent; a second call throws IllegalStateException.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class SocketNewActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
    private SocketNewActivity target;

    /**
     * The button reference is kept so unbind can still clear its listener after the activity field
     * is nulled.
     */
    private View viewBtnSwitch;

    @UiThread
    public SocketNewActivity_ViewBinding(SocketNewActivity target, View source) {
        super(target, source);

        this.target = target;

        View btn_switch = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
        target.btnSwitch = Utils.castView(btn_switch, R.id.btn_switch, "field 'btnSwitch'", ImageView.class);
        viewBtnSwitch = btn_switch;
        btn_switch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // layoutHeader has no click handler, so no reference to it is kept for unbind.
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        SocketNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSwitch = null;
        target.layoutHeader = null;

        viewBtnSwitch.setOnClickListener(null);
        viewBtnSwitch = null;

        super.unbind();
    }
}

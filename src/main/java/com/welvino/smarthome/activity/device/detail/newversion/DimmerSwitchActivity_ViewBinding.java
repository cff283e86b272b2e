/*
 * Extends the base binding to attach DimmerSwitchActivity's own views: the switch button, the seek
 * bar and the header group. The button's clicks go to onViewClicked through a debounced listener.
 * unbind clears these fields and the button's listener, then hands off to the base unbind. A
 * second unbind call throws IllegalStateException.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class DimmerSwitchActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
    private DimmerSwitchActivity target;

    private View viewBtnSwitch;

    @UiThread
    public DimmerSwitchActivity_ViewBinding(final DimmerSwitchActivity target, View source) {
        // The base constructor binds the shared activity views before this class binds its own
        // fields.
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
        target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", ImageView.class);
        viewBtnSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sbLuminance = Utils.findRequiredViewAsType(source, R.id.sb_luminance, "field 'sbLuminance'", SeekBar.class);
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        DimmerSwitchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnSwitch = null;
        target.sbLuminance = null;
        target.layoutHeader = null;

        viewBtnSwitch.setOnClickListener(null);
        viewBtnSwitch = null;

        // The base class's fields and listeners are released after this class's own.
        super.unbind();
    }
}

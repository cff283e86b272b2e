/*
 * Binds the fan panel's four speed radio buttons and their group to the activity's fields. Each
 * button's click goes through a debouncing listener to onViewClicked. The group gets a field but
 * no click handler. unbind nulls all five fields, detaches the four listeners and then clears the
 * parent bindings.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class NewWindPanelActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
    /**
     * Non-null until unbind, and null means the bindings are already cleared.
     */
    private NewWindPanelActivity target;

    /**
     * References kept only so unbind can detach each listener.
     */
    private View viewRbOff;
    private View viewRbLow;
    private View viewRbMid;
    private View viewRbHigh;

    @UiThread
    public NewWindPanelActivity_ViewBinding(final NewWindPanelActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The same three steps repeat for each button: look up the view, cast it into the field,
        // and route clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.rb_off, "field 'rbOff' and method 'onViewClicked'");
        target.rbOff = Utils.castView(view, R.id.rb_off, "field 'rbOff'", RadioButton.class);
        viewRbOff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_low, "field 'rbLow' and method 'onViewClicked'");
        target.rbLow = Utils.castView(view, R.id.rb_low, "field 'rbLow'", RadioButton.class);
        viewRbLow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_mid, "field 'rbMid' and method 'onViewClicked'");
        target.rbMid = Utils.castView(view, R.id.rb_mid, "field 'rbMid'", RadioButton.class);
        viewRbMid = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_high, "field 'rbHigh' and method 'onViewClicked'");
        target.rbHigh = Utils.castView(view, R.id.rb_high, "field 'rbHigh'", RadioButton.class);
        viewRbHigh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up and cast to RadioGroup, with no listener attached.
        target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        NewWindPanelActivity target = this.target;
        // Calling unbind twice throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbOff = null;
        target.rbLow = null;
        target.rbMid = null;
        target.rbHigh = null;
        target.rgGroup = null;

        // Detaching the listeners keeps these views from calling back into the activity after
        // unbind.
        viewRbOff.setOnClickListener(null);
        viewRbOff = null;
        viewRbLow.setOnClickListener(null);
        viewRbLow = null;
        viewRbMid.setOnClickListener(null);
        viewRbMid = null;
        viewRbHigh.setOnClickListener(null);
        viewRbHigh = null;

        // Runs after this class's own cleanup so the parent's bindings are cleared last.
        super.unbind();
    }
}

/*
 * Binds MsgNoDisturbActivity's annotated fields to the views in the given root and routes clicks
 * on the device-list and repeat items to its onClick through debounced listeners. The constructor
 * fills the fields. unbind clears them and removes the two click listeners, and it can run only
 * once per binding.
 */
package com.welvino.smarthome.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;
import com.welvino.smarthome.views.widget.WheelView;

public class MsgNoDisturbActivity_ViewBinding implements Unbinder {
    private MsgNoDisturbActivity target;

    /**
     * Kept so unbind can remove the click listeners it set after the target's fields are cleared.
     */
    private View viewItemDeviceList;
    private View viewItemRepeat;

    @UiThread
    public MsgNoDisturbActivity_ViewBinding(final MsgNoDisturbActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is missing from the layout or has the wrong type;
        // the quoted text names the field in that failure message.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
        target.tvTimeRight = Utils.findRequiredViewAsType(source, R.id.tv_time_right, "field 'tvTimeRight'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tvNextDay = Utils.findRequiredViewAsType(source, R.id.tv_next_day, "field 'tvNextDay'", TextView.class);
        target.startMinute = Utils.findRequiredViewAsType(source, R.id.start_minute, "field 'startMinute'", WheelView.class);
        target.startHour = Utils.findRequiredViewAsType(source, R.id.start_hour, "field 'startHour'", WheelView.class);
        target.endHour = Utils.findRequiredViewAsType(source, R.id.end_hour, "field 'endHour'", WheelView.class);
        target.endMinute = Utils.findRequiredViewAsType(source, R.id.end_minute, "field 'endMinute'", WheelView.class);
        // One shared local holds each clickable view, so a single lookup serves both the field
        // cast and the listener.
        view = Utils.findRequiredView(source, R.id.item_device_list, "field 'itemDeviceList' and method 'onClick'");
        target.itemDeviceList = Utils.castView(view, R.id.item_device_list, "field 'itemDeviceList'", ItemView.class);
        viewItemDeviceList = view;
        // DebouncingOnClickListener ignores clicks that arrive right after another, so a quick
        // double tap opens only one picker screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_repeat, "field 'itemRepeat' and method 'onClick'");
        target.itemRepeat = Utils.castView(view, R.id.item_repeat, "field 'itemRepeat'", ItemView.class);
        viewItemRepeat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MsgNoDisturbActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.tvTimeLeft = null;
        target.tvTimeRight = null;
        target.tv = null;
        target.tvNextDay = null;
        target.startMinute = null;
        target.startHour = null;
        target.endHour = null;
        target.endMinute = null;
        target.itemDeviceList = null;
        target.itemRepeat = null;

        viewItemDeviceList.setOnClickListener(null);
        viewItemDeviceList = null;
        viewItemRepeat.setOnClickListener(null);
        viewItemRepeat = null;
    }
}

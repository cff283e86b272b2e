/*
 * Butter Knife view binding for HmExecuteActivity. The constructor finds the alarm item in the
 * source view and assigns it to the activity field, and unbind clears that field again.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.ItemView;

public class HmExecuteActivity_ViewBinding implements Unbinder {
    private HmExecuteActivity target;

    @UiThread
    public HmExecuteActivity_ViewBinding(HmExecuteActivity target, View source) {
        this.target = target;

        target.itemAnAlarm = Utils.findRequiredViewAsType(source, R.id.item_an_alarm, "field 'itemAnAlarm'", ItemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HmExecuteActivity target = this.target;
        // A second unbind call fails at once, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemAnAlarm = null;
    }
}

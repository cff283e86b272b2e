/*
 * Assigns InfraredStudyDialog's tvTime field from an inflated layout when ButterKnife.bind runs,
 * and nulls it in unbind, which may be called only once.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class InfraredStudyDialog_ViewBinding implements Unbinder {
    private InfraredStudyDialog target;

    @UiThread
    public InfraredStudyDialog_ViewBinding(InfraredStudyDialog target, View source) {
        this.target = target;

        // Throws and names the field if tv_time is missing or is not a TextView.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfraredStudyDialog target = this.target;
        // Clearing target first makes any repeat unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
    }
}

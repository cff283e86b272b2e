/*
 * Assigns FirmwareUpgradeDialog's confirmTv field from an inflated layout when ButterKnife.bind
 * runs, and nulls it in unbind, which may run only once.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class FirmwareUpgradeDialog_ViewBinding implements Unbinder {
    private FirmwareUpgradeDialog target;

    @UiThread
    public FirmwareUpgradeDialog_ViewBinding(FirmwareUpgradeDialog target, View source) {
        this.target = target;

        // Throws and names the field if confirm_tv is missing or is not a TextView.
        target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirmwareUpgradeDialog target = this.target;
        // Clearing target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirmTv = null;
    }
}

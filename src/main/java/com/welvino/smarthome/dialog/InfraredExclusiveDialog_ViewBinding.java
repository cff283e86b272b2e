/*
 * Assigns InfraredExclusiveDialog's four Button fields from an inflated layout when
 * ButterKnife.bind runs, and nulls them again in unbind. The fields are bound before setupButtons
 * and the click listeners use them, and unbind succeeds only once.
 */
package com.welvino.smarthome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class InfraredExclusiveDialog_ViewBinding implements Unbinder {
    private InfraredExclusiveDialog target;

    @UiThread
    public InfraredExclusiveDialog_ViewBinding(InfraredExclusiveDialog target, View source) {
        this.target = target;

        // Each lookup throws and names the field if the id is absent or the view is not a Button,
        // so a layout missing one of the four fails at bind time.
        target.btnChangeLibrary = Utils.findRequiredViewAsType(source, R.id.btn_change_library, "field 'btnChangeLibrary'", Button.class);
        target.btnStudy = Utils.findRequiredViewAsType(source, R.id.btn_study, "field 'btnStudy'", Button.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfraredExclusiveDialog target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnChangeLibrary = null;
        target.btnStudy = null;
        target.btnDelete = null;
        target.btnCancel = null;
    }
}

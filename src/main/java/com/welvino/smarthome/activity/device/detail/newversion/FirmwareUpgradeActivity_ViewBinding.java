/*
 * Binds the firmware upgrade screen's two version text views and its upgrade button to fields of
 * the activity, and sends button clicks to onViewClicked. Lookups fail at once when an id is
 * missing or has the wrong type. unbind clears the fields, detaches the click listener and drops
 * the target, and a second unbind throws.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class FirmwareUpgradeActivity_ViewBinding implements Unbinder {

    @UiThread
    public FirmwareUpgradeActivity_ViewBinding(FirmwareUpgradeActivity target, View view) {
        this.target = target;

        target.currentVersionTv = Utils.findRequiredViewAsType(view, R.id.current_version_tv, "field 'currentVersionTv'", TextView.class);
        target.newVersionTv = Utils.findRequiredViewAsType(view, R.id.new_version_tv, "field 'newVersionTv'", TextView.class);
        // The button is looked up once and used both as the field and as the click source, so the
        // error text names both.
        View view2 = Utils.findRequiredView(view, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onViewClicked'");
        target.btnUpgrade = Utils.castView(view2, R.id.btn_upgrade, "field 'btnUpgrade'", Button.class);
        this.view2 = view2;
        // The debouncing listener drops repeat clicks that arrive in quick succession, and it
        // calls onViewClicked without passing the view.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    private FirmwareUpgradeActivity target;
    private View view2;

    @Override
    @CallSuper
    public void unbind() {

        FirmwareUpgradeActivity target = this.target;
        // A repeated unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currentVersionTv = null;
        target.newVersionTv = null;
        target.btnUpgrade = null;

        // The listener is detached before the view reference is dropped, so the button no longer
        // holds a listener that captures the activity.
        this.view2.setOnClickListener(null);
        this.view2 = null;
    }
}

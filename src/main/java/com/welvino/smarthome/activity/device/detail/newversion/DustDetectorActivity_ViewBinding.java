/*
 * Binds the dust detector screen's text views to fields of the activity and sends clicks on the
 * battery view to the activity's onViewClicked. The constructor runs the superclass binding first.
 * It then looks up each view by id, and a missing view or a view of the wrong type fails right
 * away. The binding holds the target and the clickable view so that unbind can clear the fields
 * and remove the listener. It then lets the superclass clear its own bindings. unbind may run only
 * once.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class DustDetectorActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
    private DustDetectorActivity target;
    /**
     * Kept only so unbind can remove the click listener that was set on the battery view.
     */
    private View view2;

    @UiThread
    public DustDetectorActivity_ViewBinding(DustDetectorActivity target, View view) {
        super(target, view);
        this.target = target;

        target.tvPmText = Utils.findRequiredViewAsType(view, R.id.tv_pm_text, "field 'tvPmText'", TextView.class);
        target.tvPmValue = Utils.findRequiredViewAsType(view, R.id.tv_pm_value, "field 'tvPmValue'", TextView.class);
        target.tvPm100Value = Utils.findRequiredViewAsType(view, R.id.tv_pm100_value, "field 'tvPm100Value'", TextView.class);
        target.tvPm10Value = Utils.findRequiredViewAsType(view, R.id.tv_pm10_value, "field 'tvPm10Value'", TextView.class);
        target.tvTempValue = Utils.findRequiredViewAsType(view, R.id.tv_temp_value, "field 'tvTempValue'", TextView.class);
        target.tvHumidityValue = Utils.findRequiredViewAsType(view, R.id.tv_humidity_value, "field 'tvHumidityValue'", TextView.class);
        // The battery view is looked up once and used both for the field and for the click
        // handler, so the error text names both.
        View view2 = Utils.findRequiredView(view, R.id.tv_battery, "field 'tvBattery' and method 'onViewClicked'");
        target.tvBattery = Utils.castView(view2, R.id.tv_battery, "field 'tvBattery'", TextView.class);
        this.view2 = view2;
        // ButterKnife's debouncing listener drops a repeat click that arrives in quick succession,
        // so a fast double tap reaches onViewClicked only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        DustDetectorActivity target = this.target;
        // A second unbind finds target already null and throws, instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPmText = null;
        target.tvPmValue = null;
        target.tvPm100Value = null;
        target.tvPm10Value = null;
        target.tvTempValue = null;
        target.tvHumidityValue = null;
        target.tvBattery = null;
        target.tvTips = null;

        // The listener is removed before the reference is dropped, so the view no longer holds the
        // anonymous listener that captures the activity.
        this.view2.setOnClickListener(null);
        this.view2 = null;

        // Runs last so the base binding clears the fields it bound after this class has released
        // its own.
        super.unbind();
    }
}

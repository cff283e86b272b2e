/*
 * Butter Knife binding for HumitureIndoorActivity. The constructor finds the two operator wheels
 * and the two value wheels in the source view, checks that each is a WheelView and stores them on
 * the activity; unbind drops the target and nulls all four fields.
 */
package com.welvino.smarthome.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.widget.WheelView;

public class HumitureIndoorActivity_ViewBinding implements Unbinder {
    private HumitureIndoorActivity target;

    @UiThread
    public HumitureIndoorActivity_ViewBinding(HumitureIndoorActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing from the layout or the
        // view has the wrong type.
        target.wvTemperatureSelect = Utils.findRequiredViewAsType(source, R.id.wv_temperature_select, "field 'wvTemperatureSelect'", WheelView.class);
        target.wvTemperature = Utils.findRequiredViewAsType(source, R.id.wv_temperature, "field 'wvTemperature'", WheelView.class);
        target.wvHumiditySelect = Utils.findRequiredViewAsType(source, R.id.wv_humidity_select, "field 'wvHumiditySelect'", WheelView.class);
        target.wvHumidity = Utils.findRequiredViewAsType(source, R.id.wv_humidity, "field 'wvHumidity'", WheelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HumitureIndoorActivity target = this.target;
        // Calling unbind a second time is rejected, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvTemperatureSelect = null;
        target.wvTemperature = null;
        target.wvHumiditySelect = null;
        target.wvHumidity = null;
    }
}

/*
 * Attaches six TextViews from a layout to fields of an AirSensorActivity and detaches them again.
 * The constructor fills the fields after the base binding has run, and unbind nulls them before
 * handing over to the base unbind.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class AirSensorActivity_ViewBinding extends BaseDeviceActivity_ViewBinding {
    private AirSensorActivity target;

    @UiThread
    public AirSensorActivity_ViewBinding(AirSensorActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup finds the view by id and casts it to TextView. A missing view fails with an
        // exception whose message names the field in the quoted text.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvElectricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'tvElectricity'", TextView.class);
        target.tvPm25 = Utils.findRequiredViewAsType(source, R.id.tv_pm25, "field 'tvPm25'", TextView.class);
        target.tvHcho = Utils.findRequiredViewAsType(source, R.id.tv_hcho, "field 'tvHcho'", TextView.class);
        target.tvCo2 = Utils.findRequiredViewAsType(source, R.id.tv_co2, "field 'tvCo2'", TextView.class);
        target.tvVoc = Utils.findRequiredViewAsType(source, R.id.tv_voc, "field 'tvVoc'", TextView.class);
    }

    @Override
    public void unbind() {
        AirSensorActivity target = this.target;
        // Because target is cleared first, a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatus = null;
        target.tvElectricity = null;
        target.tvPm25 = null;
        target.tvHcho = null;
        target.tvCo2 = null;
        target.tvVoc = null;

        super.unbind();
    }
}

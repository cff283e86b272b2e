/*
 * Attaches all thirty views that AirSensorV2Activity declares with @BindView to their fields, and
 * detaches them again. It is layered over the base binding for BaseDeviceActivity. The constructor
 * calls the base first and then fills this class's fields. unbind clears this class's fields first
 * and then calls the base unbind, so teardown runs in the opposite order to construction.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welvino.smarthome.R;

public class AirSensorV2Activity_ViewBinding extends BaseDeviceActivity_ViewBinding {
    /**
     * Holds the activity until unbind; a null value marks the binding as already cleared.
     */
    private AirSensorV2Activity target;

    @UiThread
    public AirSensorV2Activity_ViewBinding(AirSensorV2Activity target, View source) {
        // The base binding's constructor runs before any field here is set.
        super(target, source);

        this.target = target;

        // Every view is required. A missing id, or a view of another class, fails with an
        // exception whose message includes the quoted field text, so the layout from getLayoutId
        // must contain all thirty ids.
        target.ivPm25 = Utils.findRequiredViewAsType(source, R.id.iv_pm25, "field 'ivPm25'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvPm25 = Utils.findRequiredViewAsType(source, R.id.tv_pm25, "field 'tvPm25'", TextView.class);
        target.unitPm25 = Utils.findRequiredViewAsType(source, R.id.unit_pm25, "field 'unitPm25'", TextView.class);
        target.ivHcho = Utils.findRequiredViewAsType(source, R.id.iv_hcho, "field 'ivHcho'", ImageView.class);
        target.tvHcho = Utils.findRequiredViewAsType(source, R.id.tv_hcho, "field 'tvHcho'", TextView.class);
        target.unitHcho = Utils.findRequiredViewAsType(source, R.id.unit_hcho, "field 'unitHcho'", TextView.class);
        target.ivTemperature = Utils.findRequiredViewAsType(source, R.id.iv_temperature, "field 'ivTemperature'", ImageView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.unitTemperature = Utils.findRequiredViewAsType(source, R.id.unit_temperature, "field 'unitTemperature'", TextView.class);
        target.ivHumidity = Utils.findRequiredViewAsType(source, R.id.iv_humidity, "field 'ivHumidity'", ImageView.class);
        target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
        target.unitHumidity = Utils.findRequiredViewAsType(source, R.id.unit_humidity, "field 'unitHumidity'", TextView.class);
        target.tvElectricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'tvElectricity'", TextView.class);
        // These are row containers; showDevice makes one visible each time its reading appears.
        target.rlPm25 = Utils.findRequiredViewAsType(source, R.id.rl_pm25, "field 'rlPm25'", RelativeLayout.class);
        target.rlHcho = Utils.findRequiredViewAsType(source, R.id.rl_hcho, "field 'rlHcho'", RelativeLayout.class);
        target.ivCo2 = Utils.findRequiredViewAsType(source, R.id.iv_co2, "field 'ivCo2'", ImageView.class);
        target.tvCo2 = Utils.findRequiredViewAsType(source, R.id.tv_co2, "field 'tvCo2'", TextView.class);
        target.unitCo2 = Utils.findRequiredViewAsType(source, R.id.unit_co2, "field 'unitCo2'", TextView.class);
        target.rlCo2 = Utils.findRequiredViewAsType(source, R.id.rl_co2, "field 'rlCo2'", RelativeLayout.class);
        target.ivVoc = Utils.findRequiredViewAsType(source, R.id.iv_voc, "field 'ivVoc'", ImageView.class);
        target.tvVoc = Utils.findRequiredViewAsType(source, R.id.tv_voc, "field 'tvVoc'", TextView.class);
        target.unitVoc = Utils.findRequiredViewAsType(source, R.id.unit_voc, "field 'unitVoc'", TextView.class);
        target.rlVoc = Utils.findRequiredViewAsType(source, R.id.rl_voc, "field 'rlVoc'", RelativeLayout.class);
        target.rlTemperature = Utils.findRequiredViewAsType(source, R.id.rl_temperature, "field 'rlTemperature'", RelativeLayout.class);
        target.rlHumidity = Utils.findRequiredViewAsType(source, R.id.rl_humidity, "field 'rlHumidity'", RelativeLayout.class);
        target.ivIlluminance = Utils.findRequiredViewAsType(source, R.id.iv_illuminance, "field 'ivIlluminance'", ImageView.class);
        target.tvIlluminance = Utils.findRequiredViewAsType(source, R.id.tv_illuminance, "field 'tvIlluminance'", TextView.class);
        target.unitIlluminance = Utils.findRequiredViewAsType(source, R.id.unit_illuminance, "field 'unitIlluminance'", TextView.class);
        target.rlIlluminance = Utils.findRequiredViewAsType(source, R.id.rl_illuminance, "field 'rlIlluminance'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AirSensorV2Activity target = this.target;
        // Because target is cleared before the fields, a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views. After this, showDevice
        // would hit null fields.
        target.ivPm25 = null;
        target.tvStatus = null;
        target.tvPm25 = null;
        target.unitPm25 = null;
        target.ivHcho = null;
        target.tvHcho = null;
        target.unitHcho = null;
        target.ivTemperature = null;
        target.tvTemperature = null;
        target.unitTemperature = null;
        target.ivHumidity = null;
        target.tvHumidity = null;
        target.unitHumidity = null;
        target.tvElectricity = null;
        target.rlPm25 = null;
        target.rlHcho = null;
        target.ivCo2 = null;
        target.tvCo2 = null;
        target.unitCo2 = null;
        target.rlCo2 = null;
        target.ivVoc = null;
        target.tvVoc = null;
        target.unitVoc = null;
        target.rlVoc = null;
        target.rlTemperature = null;
        target.rlHumidity = null;
        target.ivIlluminance = null;
        target.tvIlluminance = null;
        target.unitIlluminance = null;
        target.rlIlluminance = null;

        // The base unbind runs last, after this class's fields are cleared.
        super.unbind();
    }
}

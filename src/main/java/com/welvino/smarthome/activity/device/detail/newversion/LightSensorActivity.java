/*
 * Shows a light sensor reading. showDevice takes the value of the first function on the first
 * endpoint, shows "--" when it is empty, and strips a trailing "lux" so tvNumber holds only the
 * number; for example, "320lux" becomes "320".
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.DeviceStatusHelper;

public class LightSensorActivity extends BaseDeviceActivity {
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_des)
    TextView tvDes;

    @Override
    protected void showDevice(DeviceVO device) {
        String lx = device.deviceEndpoints.get(0).productFunctions.get(0).value;
        if (TextUtils.isEmpty(lx)) {
            lx = "--";
        } else {
            // replace removes every "lux" in the text, but it runs only when the text ends with
            // one.
            if (lx.endsWith("lux")) {
                lx = lx.replace("lux", "");
            }
        }
        tvNumber.setText(lx);
        DeviceStatusHelper.isOnline(device);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_light_sensor;
    }
}
